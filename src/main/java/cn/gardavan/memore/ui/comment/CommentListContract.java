/*
 * Defines the MVP view contract for the comment list, bound to CommentListPresenter.
 */
package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.mvp.IContract;

public interface CommentListContract {

    interface ICommentListView extends IContract.IView<CommentListPresenter> {
    }
}
