/*
 * Declares the activity-scoped graph for EvaluateActivity, which takes the API and cache services
 * from BaseComponent and the view and ids from EvaluateModule.
 */
package cn.gardavan.memore.ui.evaluate.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.evaluate.EvaluateActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = EvaluateModule.class)
public interface EvaluateComponent {
    public void inject(EvaluateActivity activity);
}
