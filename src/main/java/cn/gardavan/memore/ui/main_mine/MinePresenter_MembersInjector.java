/*
 * Performs the member injection step for MinePresenter and holds no state. A null instance throws
 * a NullPointerException; otherwise the work is passed to
 * BasePresenter_MembersInjector.injectSetupListener.
 */
package cn.gardavan.memore.ui.main_mine;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class MinePresenter_MembersInjector
    implements MembersInjector<MinePresenter> {
  public static MembersInjector<MinePresenter> create() {
    return new MinePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
