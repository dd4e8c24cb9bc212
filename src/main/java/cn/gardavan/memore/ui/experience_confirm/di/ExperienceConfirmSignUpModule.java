/*
 * Supplies the sign-up view to its component. The view is given to the constructor, and
 * providerView returns that same stored reference within activity scope.
 */
package cn.gardavan.memore.ui.experience_confirm.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ExperienceConfirmSignUpModule {
    private ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView mView;

    public ExperienceConfirmSignUpModule(ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView view) {
        this.mView = view;
    }

    @Provides
    @ActivityScope
    public ExperienceConfirmSignUpContract.IExperienceConfirmSignUpView providerView() {
        return mView;
    }
}
