/*
 * Declares the fragment-scoped injector for the think fragment, combining ThinkModule's view with
 * services exposed by MainComponent.
 */
package cn.gardavan.memore.ui.main_think.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.main.di.MainComponent;
import cn.gardavan.memore.ui.main_think.ThinkFragment;

import dagger.Component;

@FragmentScope
@Component(
        modules = {
                ThinkModule.class
        },
        dependencies = {
                MainComponent.class
        }
)
public interface ThinkComponent {
    void inject(ThinkFragment fragment);
}
