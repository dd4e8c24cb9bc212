/*
 * Runs the member step FundPresenter needs after construction, which is only the inherited
 * BasePresenter injection.
 */
package cn.gardavan.memore.ui.fund;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class FundPresenter_MembersInjector implements MembersInjector<FundPresenter> {
  public FundPresenter_MembersInjector() {  
  }

  public static MembersInjector<FundPresenter> create() {  
    return new FundPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FundPresenter instance) {  
    // A null presenter is refused with a NullPointerException before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
