/*
 * Declares an activity-scoped injector for PayActivity that takes its services from BaseComponent
 * and its screen values from PayModule.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.pay.PayActivity;

import dagger.Component;

@ActivityScope
@Component(
dependencies = BaseComponent.class
,
modules = {
PayModule.class,
})
public interface PayComponent {
  void inject(PayActivity activity);
}
