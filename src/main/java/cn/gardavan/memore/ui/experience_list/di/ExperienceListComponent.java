/*
 * Declares the component that injects ExperienceListActivity from ExperienceListModule and the
 * services BaseComponent exposes, scoped to one activity.
 */
package cn.gardavan.memore.ui.experience_list.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience_list.ExperienceListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ExperienceListModule.class,
           dependencies = BaseComponent.class)
public interface ExperienceListComponent {
    void inject(ExperienceListActivity activity);
}
