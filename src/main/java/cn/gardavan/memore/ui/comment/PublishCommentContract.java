/*
 * Defines the view role for the comment publishing screen, tied to PublishCommentPresenter.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.mvp.IContract;

/**
 *  <p>评论编辑</p>
 */

public interface PublishCommentContract {
    interface IPublishCommentView extends IContract.IView<PublishCommentPresenter>{
    }
}
