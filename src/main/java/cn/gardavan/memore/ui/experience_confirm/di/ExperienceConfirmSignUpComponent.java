/*
 * Declares the activity-scoped component for the sign-up confirm screen. It takes bindings from
 * ExperienceConfirmSignUpModule and the rest from BaseComponent.
 */
package cn.gardavan.memore.ui.experience_confirm.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience_confirm.ExperienceConfirmSignUpActivity;

import dagger.Component;

@ActivityScope
@Component(
    modules = ExperienceConfirmSignUpModule.class,
    dependencies = BaseComponent.class
)
public interface ExperienceConfirmSignUpComponent {

    void inject(ExperienceConfirmSignUpActivity activity);

}
