/*
 * Supplies the screen's view and the Article being shown to the article detail graph under
 * activity scope, both handed in through the constructor.
 */
package cn.gardavan.memore.ui.article.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.article.ArticleDetailContract;
import cn.gardavan.memore.ui.main_think.model.Article;

import dagger.Provides;

@dagger.Module
public class ArticleDetailModule {

    private ArticleDetailContract.IArticleDetailView mView;
    private Article article;

    public ArticleDetailModule(ArticleDetailContract.IArticleDetailView mView, Article article) {
        this.mView = mView;
        this.article = article;
    }

    @ActivityScope
    @Provides
    public ArticleDetailContract.IArticleDetailView providerView() {
        return this.mView;
    }

    /**
     * Returns the Article given to the constructor; a null article fails the factory's non-null
     * check when it is requested.
     */
    @ActivityScope
    @Provides
    public Article providerId() {
        return this.article;
    }
}
