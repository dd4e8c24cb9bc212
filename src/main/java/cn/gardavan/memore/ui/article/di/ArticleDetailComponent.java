/*
 * Declares the activity-scoped injector for the article detail screen. It takes its services from
 * BaseComponent and its screen values from ArticleDetailModule.
 */
package cn.gardavan.memore.ui.article.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = ArticleDetailModule.class)
public interface ArticleDetailComponent {

    void inject(ArticleDetailActivity activity);
}
