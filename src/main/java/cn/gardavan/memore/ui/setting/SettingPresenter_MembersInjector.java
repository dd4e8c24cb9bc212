/*
 * Completes a constructed SettingPresenter by passing it to
 * BasePresenter_MembersInjector.injectSetupListener; it holds no state, so one instance can serve
 * every presenter.
 */
package cn.gardavan.memore.ui.setting;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  public SettingPresenter_MembersInjector() {  
  }

  public static MembersInjector<SettingPresenter> create() {  
    return new SettingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SettingPresenter instance) {  
    // A null instance fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
