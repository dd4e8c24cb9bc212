/*
 * Activity-scoped component that takes shared services from BaseComponent and screen values from
 * GoodsDetailModule, and injects a GoodsDetailActivity.
 */
package cn.gardavan.memore.ui.goods.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = {GoodsDetailModule.class})
public interface GoodsDetailComponent {
    void inject(GoodsDetailActivity activity);
}
