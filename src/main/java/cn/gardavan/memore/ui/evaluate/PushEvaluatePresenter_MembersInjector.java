/*
 * Performs member injection on a PushEvaluatePresenter by passing it to the base presenter's
 * injectSetupListener.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PushEvaluatePresenter_MembersInjector implements MembersInjector<PushEvaluatePresenter> {
  public static MembersInjector<PushEvaluatePresenter> create() {
    return new PushEvaluatePresenter_MembersInjector();  }

  @Override
  public void injectMembers(PushEvaluatePresenter instance) {
    // A null instance fails at once with NullPointerException, before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
