/*
 * Declares the fragment-scoped component that combines TasteOrderModule with the services exposed
 * by OrderListComponent and injects TasteOrderFragment.
 */
package cn.gardavan.memore.ui.order_taste.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;
import cn.gardavan.memore.ui.order_list.di.OrderListComponent;

import dagger.Component;

@SuppressWarnings("unused")
@FragmentScope
@Component(dependencies = {OrderListComponent.class}, modules = TasteOrderModule.class)
public interface TasteOrderComponent {
    void inject(TasteOrderFragment tasteOrderFragment);
}
