/*
 * Wires the article detail screen: the builder collects the module and BaseComponent, initialize
 * turns them into providers, and inject gives the activity a presenter built from them. The view
 * and Article providers are wrapped in DoubleCheck, so each is read from the module once per
 * component. The API and cache providers ask BaseComponent on every call. The presenter provider
 * receives all four providers plus a members injector, and the activity injector draws from it.
 * Build fails fast when either input is missing, so inject never runs against a half-built graph.
 */
package cn.gardavan.memore.ui.article.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.article.ArticleDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.article.ArticleDetailContract;
import cn.gardavan.memore.ui.article.ArticleDetailPresenter;
import cn.gardavan.memore.ui.article.ArticleDetailPresenter_Factory;
import cn.gardavan.memore.ui.article.ArticleDetailPresenter_MembersInjector;
import cn.gardavan.memore.ui.main_think.model.Article;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerArticleDetailComponent implements ArticleDetailComponent {
  private Provider<ArticleDetailContract.IArticleDetailView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  private Provider<Article> providerIdProvider;

  private Provider<ArticleDetailPresenter> articleDetailPresenterProvider;

  private MembersInjector<ArticleDetailPresenter> articleDetailPresenterMembersInjector;

  private MembersInjector<ArticleDetailActivity> articleDetailActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked both inputs.
   */
  private DaggerArticleDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the one that takes it as an argument, ending
   * with the activity injector, which needs the presenter provider.
   */
  private void initialize(final Builder builder) {  
    this.articleDetailPresenterMembersInjector = ArticleDetailPresenter_MembersInjector.create();
    // DoubleCheck caches the first value, so the view stays the same for the component's lifetime,
    // matching the activity scope.
    this.providerViewProvider = DoubleCheck.provider(ArticleDetailModule_ProviderViewFactory.create(builder.articleDetailModule));
    // Bridges BaseComponent.api into a Provider, using the component reference captured from the
    // builder.
    this.apiProvider = new Factory<APIService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public APIService get() {
        return Preconditions.checkNotNull(
            baseComponent.api(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheProvider = new Factory<CacheService>() {
      private final BaseComponent baseComponent = builder.baseComponent;

      @Override
      public CacheService get() {
        return Preconditions.checkNotNull(
            baseComponent.cache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.providerIdProvider = DoubleCheck.provider(ArticleDetailModule_ProviderIdFactory.create(builder.articleDetailModule));
    this.articleDetailPresenterProvider = ArticleDetailPresenter_Factory.create(articleDetailPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider, providerIdProvider);
    this.articleDetailActivityMembersInjector = ArticleDetailActivity_MembersInjector.create(articleDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected members, with the presenter drawn from
   * articleDetailPresenterProvider.
   */
  @Override
  public void inject(ArticleDetailActivity activity) {  
    articleDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ArticleDetailModule articleDetailModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Rejects a build that lacks either input with an IllegalStateException naming the missing
     * type.
     */
    public ArticleDetailComponent build() {  
      if (articleDetailModule == null) {
        throw new IllegalStateException(ArticleDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerArticleDetailComponent(this);
    }

    /**
     * Null is rejected at once, so build's missing-module check only fires when this setter was
     * never called.
     */
    public Builder articleDetailModule(ArticleDetailModule articleDetailModule) {  
      this.articleDetailModule = Preconditions.checkNotNull(articleDetailModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
