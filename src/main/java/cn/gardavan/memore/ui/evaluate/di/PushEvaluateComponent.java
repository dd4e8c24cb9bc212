/*
 * Declares the activity-scoped graph for PushEvaluateActivity, combining services from
 * BaseComponent with the view and ids held by PushEvaluateModule.
 */
package cn.gardavan.memore.ui.evaluate.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.evaluate.PushEvaluateActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = PushEvaluateModule.class)
public interface PushEvaluateComponent {
    public void inject(PushEvaluateActivity activity);
}
