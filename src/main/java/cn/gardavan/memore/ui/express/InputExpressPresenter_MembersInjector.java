/*
 * Runs the post-construction step for InputExpressPresenter: it rejects a null instance, then
 * calls BasePresenter_MembersInjector.injectSetupListener on it. No providers are needed, so
 * create() takes no arguments.
 */
package cn.gardavan.memore.ui.express;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class InputExpressPresenter_MembersInjector implements MembersInjector<InputExpressPresenter> {
  public static MembersInjector<InputExpressPresenter> create() {
    return new InputExpressPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(InputExpressPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
