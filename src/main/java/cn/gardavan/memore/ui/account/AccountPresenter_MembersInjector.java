/*
 * Injects an AccountPresenter by handing it to BasePresenter_MembersInjector.injectSetupListener.
 * The injector holds no state, so one instance can serve any number of presenters.
 */
package cn.gardavan.memore.ui.account;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  public AccountPresenter_MembersInjector() {  
  }

  public static MembersInjector<AccountPresenter> create() {  
    return new AccountPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AccountPresenter instance) {  
    // A null instance is rejected here before the base injector ever sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
