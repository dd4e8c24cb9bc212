/*
 * Hands the view supplied at construction to the graph. providerView returns that same stored
 * object, and its scope means each component keeps one instance.
 */
package cn.gardavan.memore.ui.main_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main_experience.ExperienceContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ExperienceModule {

    private ExperienceContract.IExperienceView mView;

    public ExperienceModule(ExperienceContract.IExperienceView mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    public ExperienceContract.IExperienceView providerView() {
        return mView;
    }
}
