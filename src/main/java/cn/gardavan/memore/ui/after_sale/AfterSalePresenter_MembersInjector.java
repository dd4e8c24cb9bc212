/*
 * Finishes a newly built presenter by rejecting null and then applying the base presenter's
 * injectSetupListener step.
 */
package cn.gardavan.memore.ui.after_sale;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class AfterSalePresenter_MembersInjector implements MembersInjector<AfterSalePresenter> {
  /**
   * Holds no state, so every instance behaves the same.
   */
  public static MembersInjector<AfterSalePresenter> create() {   
    return new AfterSalePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AfterSalePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
