/*
 * Runs the member step GoodsDetailPresenter needs after construction, which is only the inherited
 * BasePresenter injection.
 */
package cn.gardavan.memore.ui.goods;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class GoodsDetailPresenter_MembersInjector
    implements MembersInjector<GoodsDetailPresenter> {
  public static MembersInjector<GoodsDetailPresenter> create() {
    return new GoodsDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    // A null presenter is refused with a NullPointerException before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
