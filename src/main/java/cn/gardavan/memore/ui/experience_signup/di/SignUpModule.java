/*
 * Holds the sign-up view and experience id given at construction and hands them to the graph
 * unchanged; both provider methods are activity-scoped.
 */
package cn.gardavan.memore.ui.experience_signup.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.ui.experience_signup.SignUpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SignUpModule {

    private SignUpContract.ISignUpView mView;
    private int experienceId;

    public SignUpModule(SignUpContract.ISignUpView view, int id) {
        this.mView = view;
        this.experienceId = id;
    }

    @ActivityScope
    @Provides
    public SignUpContract.ISignUpView providerView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public int providerExperienceId() {
        return experienceId;
    }
}
