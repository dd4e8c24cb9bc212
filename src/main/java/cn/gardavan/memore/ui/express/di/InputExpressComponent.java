/*
 * Declares an activity-scoped Dagger component that draws services from BaseComponent and local
 * bindings from InputExpressModule, and whose single method injects an InputExpressActivity.
 */
package cn.gardavan.memore.ui.express.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.express.InputExpressActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = InputExpressModule.class)
public interface InputExpressComponent {
    /** 表示注入InputExpressActivity */
    void inject(InputExpressActivity activity);
}
