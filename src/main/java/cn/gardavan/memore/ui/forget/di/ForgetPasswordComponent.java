/*
 * Declares an activity-scoped Dagger component that combines BaseComponent and
 * ForgetPasswordModule to inject a ForgetPasswordActivity.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.forget.ForgetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = BaseComponent.class,
        modules = ForgetPasswordModule.class
)
public interface ForgetPasswordComponent {

    void inject(ForgetPasswordActivity activity);
}
