/*
 * Declares an activity-scoped injector for ExperienceDetailActivity that can be built only once
 * both a BaseComponent and an ExperienceDetailModule are supplied.
 */
package cn.gardavan.memore.ui.experience.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = ExperienceDetailModule.class)
public interface ExperienceDetailComponent {

    void inject(ExperienceDetailActivity experienceDetailActivity);
}
