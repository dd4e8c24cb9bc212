/*
 * Declares a fragment-scoped component that takes shared services from OrderDetailComponent and
 * the view from ExperienceOrderDetailModule, and can inject an ExperienceOrderDetailFragment.
 */
package cn.gardavan.memore.ui.order_detail_experience.di;

import cn.valrarix.lib.di.scope.FragmentScope;
import cn.gardavan.memore.ui.order_detail.di.OrderDetailComponent;
import cn.gardavan.memore.ui.order_detail_experience.ExperienceOrderDetailFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = {OrderDetailComponent.class},
    modules = {ExperienceOrderDetailModule.class}
)
public interface ExperienceOrderDetailComponent {
    void inject(ExperienceOrderDetailFragment fragment);
}
