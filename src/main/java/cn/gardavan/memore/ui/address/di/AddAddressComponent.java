/*
 * Declares an activity-scoped Dagger component that depends on BaseComponent, uses
 * AddAddressModule, and fills the injectable fields of an AddAddressActivity.
 */
package cn.gardavan.memore.ui.address.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.address.AddAddressActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = AddAddressModule.class)
public interface AddAddressComponent {
    void inject(AddAddressActivity activity);
}
