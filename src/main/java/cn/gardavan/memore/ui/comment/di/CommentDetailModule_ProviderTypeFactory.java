/*
 * Adapts CommentDetailModule.providerType to a Factory<Integer> by boxing the module's primitive
 * type on each get().
 */
package cn.gardavan.memore.ui.comment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDetailModule_ProviderTypeFactory implements Factory<Integer> {
    private final CommentDetailModule module;

    public CommentDetailModule_ProviderTypeFactory(CommentDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int is autoboxed before the null check, so the check cannot fail. For a type of 2,
        // get() returns Integer 2.
        return Preconditions.checkNotNull(
                module.providerType(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(CommentDetailModule module) {
        return new CommentDetailModule_ProviderTypeFactory(module);
    }
}
