package cn.gardavan.memore.ui.comment.model;

import android.support.annotation.NonNull;

import cn.gardavan.memore.common.i.OnItemClickListener;
import cn.gardavan.memore.common.provider.CommentViewProvider;

/**
 * 评论详情的头部: 主评论, 点击回复主评论 (shown as a comment of the list)
 */
public class ReplyHeaderViewProvider extends CommentViewProvider {

    /**
     * Adds nothing to CommentViewProvider, so the main comment is bound exactly like a comment in
     * the list.
     */
    public ReplyHeaderViewProvider(@NonNull OnItemClickListener l) {
        super(l);
    }
}
