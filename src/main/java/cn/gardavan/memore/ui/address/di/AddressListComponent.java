/*
 * Declares an activity-scoped Dagger component that depends on BaseComponent, uses
 * AddressListModule, and fills the injectable fields of an AddressListActivity.
 */
package cn.gardavan.memore.ui.address.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.address.AddressListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = AddressListModule.class)
public interface AddressListComponent {
    void inject(AddressListActivity activity);
}
