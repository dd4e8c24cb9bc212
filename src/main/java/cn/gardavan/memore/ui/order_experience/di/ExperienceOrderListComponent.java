/*
 * Declares the fragment-scoped component for the experience order list: it takes services from
 * OrderListComponent and the view from ExperienceOrderListModule, and its one method injects the
 * fragment.
 */
package cn.gardavan.memore.ui.order_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_list.di.OrderListComponent;

import dagger.Component;

@SuppressWarnings("unused")
@FragmentScope
@Component(dependencies = {OrderListComponent.class}, modules = ExperienceOrderListModule.class)
public interface ExperienceOrderListComponent {
    void inject(ExperienceOrderListFragment ExperienceOrderListFragment);
}
