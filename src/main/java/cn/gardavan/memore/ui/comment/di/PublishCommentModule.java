/*
 * Stores the publish view and the CommentType given at setup, and returns each unchanged through
 * its provider methods, so one module fixes these values for one component.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.comment.PublishCommentContract;
import cn.gardavan.memore.ui.comment.model.CommentType;

import dagger.Provides;

@dagger.Module
public class PublishCommentModule {
    private PublishCommentContract.IPublishCommentView mView;
    private CommentType type;

    /**
     * Neither argument is checked here. A null type is only rejected when its factory's get() is
     * first called.
     */
    public PublishCommentModule(PublishCommentContract.IPublishCommentView mView, CommentType type) {
        this.mView = mView;
        this.type = type;
    }

    @ActivityScope
    @Provides
    public PublishCommentContract.IPublishCommentView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public CommentType providerType() {
        return type;
    }
}
