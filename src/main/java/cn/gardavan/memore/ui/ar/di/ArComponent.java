/*
 * Dagger component for the AR screen that combines the shared BaseComponent with ArModule to
 * inject ArActivity.
 */
package cn.gardavan.memore.ui.ar.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.ar.ArActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = ArModule.class)
public interface ArComponent {

    void inject(ArActivity activity);
}
