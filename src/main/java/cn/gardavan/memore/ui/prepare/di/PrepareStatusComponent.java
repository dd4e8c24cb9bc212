/*
 * Declares an activity-scoped component that takes services from BaseComponent and screen values
 * from PrepareStatusModule, and injects them into PrepareStatusActivity.
 */
package cn.gardavan.memore.ui.prepare.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.prepare.PrepareStatusActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = PrepareStatusModule.class)
public interface PrepareStatusComponent {
    void inject(PrepareStatusActivity activity);
}
