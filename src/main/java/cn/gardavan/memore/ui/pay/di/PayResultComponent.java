/*
 * Declares an activity-scoped injector for PayResultActivity that draws services from
 * BaseComponent and the view and PayOrder from PayResultModule.
 */
package cn.gardavan.memore.ui.pay.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.pay.PayResultActivity;

import dagger.Component;

@ActivityScope
@Component(
dependencies = BaseComponent.class
,
modules = {
PayResultModule.class,
})
public interface PayResultComponent {
  void inject(PayResultActivity activity);
}
