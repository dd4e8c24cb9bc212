/*
 * Adapts PublishCommentModule.providerType to a Factory<CommentType>. Each get() queries the
 * module and rejects a null type, so a module built with a null type fails only on the first
 * request.
 */
package cn.gardavan.memore.ui.comment.di;

import cn.gardavan.memore.ui.comment.model.CommentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishCommentModule_ProviderTypeFactory implements Factory<CommentType> {
    private final PublishCommentModule module;

    public PublishCommentModule_ProviderTypeFactory(PublishCommentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentType get() {
        // Unlike the boxed int in the detail module, this is an object reference, so the check can
        // fail whenever the module was built with a null type.
        return Preconditions.checkNotNull(
                module.providerType(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentType> create(PublishCommentModule module) {
        return new PublishCommentModule_ProviderTypeFactory(module);
    }
}
