/*
 * Declares the fragment-scoped injector for TasteOrderDetailFragment. It takes the API and cache
 * services from OrderDetailComponent and the view from TasteOrderDetailModule.
 */
package cn.gardavan.memore.ui.order_detail_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_detail.di.OrderDetailComponent;
import cn.gardavan.memore.ui.order_detail_taste.TasteOrderDetailFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = OrderDetailComponent.class,
        modules = TasteOrderDetailModule.class)
public interface TasteOrderDetailComponent {
    void inject(TasteOrderDetailFragment fragment);

}
