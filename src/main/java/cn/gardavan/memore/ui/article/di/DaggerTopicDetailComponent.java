/*
 * Wires the topic detail screen: the builder gathers TopicDetailModule and BaseComponent,
 * initialize builds providers in dependency order, and inject gives the activity a presenter made
 * from them. The view and topic id come from the module through DoubleCheck, so each is fetched
 * once per component. The API and cache services are requested from BaseComponent on each call.
 * Missing inputs make build throw before any provider exists.
 */
package cn.gardavan.memore.ui.article.di;

import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;
import cn.gardavan.memore.ui.article.TopicDetailActivity;
import cn.gardavan.memore.ui.article.TopicDetailActivity_MembersInjector;
import cn.gardavan.memore.ui.article.TopicDetailContract;
import cn.gardavan.memore.ui.article.TopicDetailPresenter;
import cn.gardavan.memore.ui.article.TopicDetailPresenter_Factory;
import cn.gardavan.memore.ui.article.TopicDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopicDetailComponent implements TopicDetailComponent {
  private Provider<TopicDetailContract.ITopicDetailView> providerViewProvider;

  private Provider<APIService> apiProvider;

  private Provider<CacheService> cacheProvider;

  /**
   * Holds the module's int topic id in boxed form, because a Provider cannot hold a primitive.
   */
  private Provider<Integer> providerTopicIdProvider;

  private Provider<TopicDetailPresenter> topicDetailPresenterProvider;

  private MembersInjector<TopicDetailPresenter> topicDetailPresenterMembersInjector;

  private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;

  private DaggerTopicDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is built before the ones that consume it: the presenter provider needs all four,
   * and the activity injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {  
    this.topicDetailPresenterMembersInjector = TopicDetailPresenter_MembersInjector.create();
    this.providerViewProvider = DoubleCheck.provider(TopicDetailModule_ProviderViewFactory.create(builder.topicDetailModule));
    // Reads the API service from BaseComponent on every get and rejects null.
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
    // Cached, so repeated lookups return the same boxed topic id.
    this.providerTopicIdProvider = DoubleCheck.provider(TopicDetailModule_ProviderTopicIdFactory.create(builder.topicDetailModule));
    this.topicDetailPresenterProvider = TopicDetailPresenter_Factory.create(topicDetailPresenterMembersInjector, providerViewProvider, apiProvider, cacheProvider, providerTopicIdProvider);
    this.topicDetailActivityMembersInjector = TopicDetailActivity_MembersInjector.create(topicDetailPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which sets the presenter drawn from
   * topicDetailPresenterProvider.
   */
  @Override
  public void inject(TopicDetailActivity activity) {  
    topicDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TopicDetailModule topicDetailModule;

    private BaseComponent baseComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException if either input was never set; the setters already reject null.
     */
    public TopicDetailComponent build() {  
      if (topicDetailModule == null) {
        throw new IllegalStateException(TopicDetailModule.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicDetailComponent(this);
    }

    /**
     * Returns the builder so the setters can be chained before build.
     */
    public Builder topicDetailModule(TopicDetailModule topicDetailModule) {  
      this.topicDetailModule = Preconditions.checkNotNull(topicDetailModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {  
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }
  }
}
