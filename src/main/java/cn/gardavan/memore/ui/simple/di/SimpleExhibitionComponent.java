/*
 * Declares an activity-scoped graph that injects SimpleExhibitionActivity, using BaseComponent for
 * services and SimpleExhibitionModule for the view.
 */
package cn.gardavan.memore.ui.simple.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = SimpleExhibitionModule.class)
public interface SimpleExhibitionComponent {
    void inject(SimpleExhibitionActivity activity);
}
