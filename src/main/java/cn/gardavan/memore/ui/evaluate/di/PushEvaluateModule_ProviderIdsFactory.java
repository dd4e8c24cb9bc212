/*
 * Returns the push module's id array on every get and rejects null; DaggerPushEvaluateComponent
 * caches it through DoubleCheck so the module is asked only once per component.
 */
package cn.gardavan.memore.ui.evaluate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushEvaluateModule_ProviderIdsFactory implements Factory<int[]> {
    private final PushEvaluateModule module;

    public PushEvaluateModule_ProviderIdsFactory(PushEvaluateModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public int[] get() {
        // If the module holds a null array, for example after an explicit null argument, this
        // throws a NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.providerIds(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<int[]> create(PushEvaluateModule module) {
        return new PushEvaluateModule_ProviderIdsFactory(module);
    }
}
