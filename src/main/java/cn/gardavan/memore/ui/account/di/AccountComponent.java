/*
 * Declares the activity-scoped component that fills an AccountActivity's injected fields. It draws
 * on BaseComponent's bindings plus AccountModule.
 */
package cn.gardavan.memore.ui.account.di;

import cn.valrarix.lib.di.scope.ActivityScope;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.account.AccountActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseComponent.class, modules = AccountModule.class)
public interface AccountComponent {
    void inject(AccountActivity activity);
}
