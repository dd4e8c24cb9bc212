/*
 * Runs the one step EvaluatePresenter needs after construction,
 * BasePresenter_MembersInjector.injectSetupListener, after rejecting a null presenter with
 * NullPointerException.
 */
package cn.gardavan.memore.ui.evaluate;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class EvaluatePresenter_MembersInjector implements MembersInjector<EvaluatePresenter> {
  /**
   * The injector holds no state, so each one created behaves the same.
   */
  public static MembersInjector<EvaluatePresenter> create() {
    return new EvaluatePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(EvaluatePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
