/*
 * Carries the view and experience id given by the caller and exposes them for injection; the same
 * stored values are returned on every call, and the id is a primitive so it cannot be absent.
 */
package cn.gardavan.memore.ui.experience.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.experience.ExperienceDetailContract;

import dagger.Provides;

@dagger.Module
public class ExperienceDetailModule {

    private ExperienceDetailContract.IExperienceDetailView mView;
    private int experienceId;

    public ExperienceDetailModule(int experienceId, ExperienceDetailContract.IExperienceDetailView view) {
        this.experienceId = experienceId;
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public ExperienceDetailContract.IExperienceDetailView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public int providerExperienceId() {
        return experienceId;
    }
}
