/*
 * Declares an activity-scoped component that injects FocusListActivity, taking services from
 * BaseComponent and the view from FocusListModule.
 */
package cn.gardavan.memore.ui.focus.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.focus.FocusListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = FocusListModule.class)
public interface FocusListComponent {
    void inject(FocusListActivity activity);
}
