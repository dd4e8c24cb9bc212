/*
 * Completes a ThinkPresenter after construction by setting its setup listener through the base
 * presenter's injector. A null instance throws.
 */
package cn.gardavan.memore.ui.main_think;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ThinkPresenter_MembersInjector implements MembersInjector<ThinkPresenter> {
  public static MembersInjector<ThinkPresenter> create() {
    return new ThinkPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ThinkPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base class's setup listener is injected; ThinkPresenter adds no injected fields.
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
