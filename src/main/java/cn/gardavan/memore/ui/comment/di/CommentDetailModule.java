/*
 * Holds the view, comment and integer type that are passed in when the detail screen is set up,
 * and returns each one unchanged from a provider method. One module instance therefore fixes the
 * values that a single component hands out.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.common.model.Comment;
import cn.gardavan.memore.ui.comment.CommentDetailContract;

import dagger.Provides;

@dagger.Module
public class CommentDetailModule {
    private CommentDetailContract.ICommentDetailView mView;
    private Comment comment;
    private int type;

    /**
     * Nothing is checked here. A null view or comment is only rejected later, when a provider asks
     * the module for that value.
     */
    public CommentDetailModule(CommentDetailContract.ICommentDetailView mView, Comment comment, int type) {
        this.mView = mView;
        this.comment = comment;
        this.type = type;
    }

    @ActivityScope
    @Provides
    public CommentDetailContract.ICommentDetailView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public Comment providerComment() {
        return comment;
    }

    @ActivityScope
    @Provides
    public int providerType() {
        return type;
    }
}
