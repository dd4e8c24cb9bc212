/*
 * Declares an activity-scoped Dagger component that draws on BaseComponent and
 * ChangePasswordModule to inject a ChangePasswordActivity.
 */
package cn.gardavan.memore.ui.forget.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.forget.ChangePasswordActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = BaseComponent.class,
        modules = ChangePasswordModule.class
)
public interface ChangePasswordComponent {

    void inject(ChangePasswordActivity activty);
}
