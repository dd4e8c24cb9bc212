/*
 * Declares the activity-scoped graph that DaggerProcessDetailComponent implements; it takes
 * ProcessDetailModule and depends on BaseComponent for API and cache services.
 */
package cn.gardavan.memore.ui.process.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.process.ProcessDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ProcessDetailModule.class, dependencies = BaseComponent.class)
public interface ProcessDetailComponent {
    void inject(ProcessDetailActivity mActivity);
}
