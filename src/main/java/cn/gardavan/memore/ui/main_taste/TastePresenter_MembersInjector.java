/*
 * Completes a TastePresenter after construction by handing it to the base presenter's injector for
 * its setup listener. A null instance fails at once with a NullPointerException.
 */
package cn.gardavan.memore.ui.main_taste;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

/**
 * The class holds no state, so each instance from create behaves the same.
 */
public final class TastePresenter_MembersInjector implements MembersInjector<TastePresenter> {
  public static MembersInjector<TastePresenter> create() {
    return new TastePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TastePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
