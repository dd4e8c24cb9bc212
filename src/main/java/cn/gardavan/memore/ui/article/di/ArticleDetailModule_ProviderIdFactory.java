/*
 * Wraps ArticleDetailModule.providerId in a Factory so the component can ask for the Article on
 * demand, and refuses a null value.
 */
package cn.gardavan.memore.ui.article.di;

import cn.gardavan.memore.ui.main_think.model.Article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDetailModule_ProviderIdFactory implements Factory<Article> {
  private final ArticleDetailModule module;

  public ArticleDetailModule_ProviderIdFactory(ArticleDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call asks the module again. A null article throws NullPointerException with the message
   * below, so it never reaches the presenter.
   */
  @Override
  public Article get() {  
    return Preconditions.checkNotNull(
        module.providerId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Article> create(ArticleDetailModule module) {  
    return new ArticleDetailModule_ProviderIdFactory(module);
  }
}
