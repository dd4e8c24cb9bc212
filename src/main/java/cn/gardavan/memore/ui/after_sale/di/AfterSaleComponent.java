/*
 * Declares the activity-scoped injector that fills an AfterSaleActivity, combining bindings from
 * AfterSaleModule with those exposed by BaseComponent.
 */
package cn.gardavan.memore.ui.after_sale.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.after_sale.AfterSaleActivity;

import dagger.Component;

@SuppressWarnings("all")
@ActivityScope
@Component(dependencies = BaseComponent.class, modules = AfterSaleModule.class)
public interface AfterSaleComponent {
    void inject(AfterSaleActivity activity);
}
