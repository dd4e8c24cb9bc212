/*
 * Adapts CommentListModule.providerIds to a Factory that returns the module's stored array on each
 * get() and rejects null.
 */
package cn.gardavan.memore.ui.comment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProviderIdsFactory implements Factory<int[]> {
    private final CommentListModule module;

    public CommentListModule_ProviderIdsFactory(CommentListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public int[] get() {
        // Only an explicit null array fails here. A constructor call with no ids yields an empty
        // array, which passes the check.
        return Preconditions.checkNotNull(
                module.providerIds(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<int[]> create(CommentListModule module) {
        return new CommentListModule_ProviderIdsFactory(module);
    }
}
