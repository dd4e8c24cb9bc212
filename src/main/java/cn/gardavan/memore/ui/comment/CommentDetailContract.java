package cn.gardavan.memore.ui.comment;

import cn.valrarix.lib.mvp.IContract;

/**
 * 评论详情Mvp契约
 */
public interface CommentDetailContract {

    /**
     * View层 Fragment具体实现了View层功能
     */
    interface ICommentDetailView extends IContract.IView<CommentDetailPresenter> {
    }

}
