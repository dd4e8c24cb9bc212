/*
 * Declares the activity-scoped graph for BindTelActivity. It is built from the base component plus
 * BindTelModule, and its one entry point injects that activity.
 */
package cn.gardavan.memore.ui.bindtel.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.bindtel.BindTelActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = BindTelModule.class)
public interface BindTelComponent {
    void inject(BindTelActivity activity);
}
