/*
 * Declares the fragment-scoped injector for the recommend screen. It takes services from
 * MainComponent and the view from RecommendModule.
 */
package cn.gardavan.memore.ui.main_recommend.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_recommend.RecommendFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainComponent.class, modules = RecommendModule.class)
public interface RecommendComponent {
    void inject(RecommendFragment activity);
}
