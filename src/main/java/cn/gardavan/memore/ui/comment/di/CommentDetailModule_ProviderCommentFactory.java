/*
 * Adapts CommentDetailModule.providerComment to a Factory. Each get() asks the module again and
 * rejects a null Comment, so a module built with a null comment fails only when the comment is
 * first requested.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.common.model.Comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDetailModule_ProviderCommentFactory implements Factory<Comment> {
    private final CommentDetailModule module;

    public CommentDetailModule_ProviderCommentFactory(CommentDetailModule module) {
        // This check runs only when assertions are enabled with -ea. Otherwise a null module shows
        // up later as a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Comment get() {
        return Preconditions.checkNotNull(
                module.providerComment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Comment> create(CommentDetailModule module) {
        return new CommentDetailModule_ProviderCommentFactory(module);
    }
}
