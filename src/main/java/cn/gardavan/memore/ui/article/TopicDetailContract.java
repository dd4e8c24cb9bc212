/*
 * Declares the view side of the topic detail screen, adding to the base view one call the
 * presenter uses to focus a list position.
 */
package cn.gardavan.memore.ui.article;

import cn.valrarix.lib.mvp.IContract;

public interface TopicDetailContract {
    interface ITopicDetailView extends IContract.IView<TopicDetailPresenter> {
        void focusItem(int pos);
    }
}
