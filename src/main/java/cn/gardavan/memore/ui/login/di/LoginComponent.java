/*
 * Dagger component for the login screen, scoped per activity, combining BaseComponent's bindings
 * with LoginModule's to inject LoginActivity.
 */
package cn.gardavan.memore.ui.login.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.login.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity activity);

}
