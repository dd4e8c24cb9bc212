/*
 * Declares the activity-scoped registration component. It depends on BaseComponent for services,
 * takes RegisterModule for the view, and injects RegisterActivity.
 */
package cn.gardavan.memore.ui.register.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.register.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
