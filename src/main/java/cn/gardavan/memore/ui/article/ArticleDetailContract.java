/*
 * MVP contract for the article detail screen: operations the presenter calls on its view to show
 * the article, the like state and the video back state.
 */
package cn.gardavan.memore.ui.article;

import cn.valrarix.lib.mvp.IContract;
import cn.gardavan.memore.ui.main_think.model.Article;

public interface ArticleDetailContract {
    interface IArticleDetailView extends IContract.IView<ArticleDetailPresenter> {
        void updateUi(Article mArticle);

        void notifyLike(boolean isLike);

        boolean isLand();
    }
}
