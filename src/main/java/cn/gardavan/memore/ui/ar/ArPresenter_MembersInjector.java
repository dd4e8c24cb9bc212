/*
 * Applies the presenter base class's member injection to an ArPresenter through
 * injectSetupListener, and rejects a null instance with a NullPointerException.
 */
package cn.gardavan.memore.ui.ar;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ArPresenter_MembersInjector implements MembersInjector<ArPresenter> {
  
  public static MembersInjector<ArPresenter> create() {
    
    return new ArPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ArPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
