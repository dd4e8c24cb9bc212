/*
 * Runs BindTelPresenter's inherited member injection, which here is only the shared
 * injectSetupListener step.
 */
package cn.gardavan.memore.ui.bindtel;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class BindTelPresenter_MembersInjector implements MembersInjector<BindTelPresenter> {

  public BindTelPresenter_MembersInjector() {  
  }

  public static MembersInjector<BindTelPresenter> create() {  
    return new BindTelPresenter_MembersInjector();
  }

  /**
   * A null presenter throws NullPointerException; otherwise the base presenter's setup-listener
   * injection runs on it.
   */
  @Override
  public void injectMembers(BindTelPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
