/*
 * Declares the fragment-scoped component that reads services from MainComponent and the view from
 * ExperienceModule, and injects an ExperienceFragment.
 */
package cn.gardavan.memore.ui.main_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_experience.ExperienceFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainComponent.class, modules = ExperienceModule.class)
public interface ExperienceComponent {

    void inject(ExperienceFragment fragment);
}
