/*
 * Declares an activity-scoped component that depends on BaseComponent for services, takes the view
 * binding from PersonalModule, and injects a PersonalActivity.
 */
package cn.gardavan.memore.ui.personal.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.personal.PersonalActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = PersonalModule.class)
public interface PersonalComponent {
    void inject(PersonalActivity activity);
}
