/*
 * Supplies the experience id from the module as a boxed Integer, calling the module again on each
 * get(). Because providerExperienceId returns a primitive int, the boxed value is never null and
 * the not-null check always passes.
 */
package cn.gardavan.memore.ui.experience.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperienceDetailModule_ProviderExperienceIdFactory implements Factory<Integer> {
    private final ExperienceDetailModule module;

    public ExperienceDetailModule_ProviderExperienceIdFactory(ExperienceDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        return Preconditions.checkNotNull(
                module.providerExperienceId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(ExperienceDetailModule module) {
        return new ExperienceDetailModule_ProviderExperienceIdFactory(module);
    }
}
