/*
 * Declares the activity-scoped sign-up component, which takes services from BaseComponent and the
 * view and experience id from SignUpModule.
 */
package cn.gardavan.memore.ui.experience_signup.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = SignUpModule.class)
public interface SignUpComponent {

    void inject(SignUpActivity activity);
}
