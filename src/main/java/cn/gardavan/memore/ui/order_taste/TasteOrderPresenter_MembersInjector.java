/*
 * Applies the base presenter's setup to a TasteOrderPresenter by calling
 * BasePresenter_MembersInjector.injectSetupListener; it needs no providers of its own.
 */
package cn.gardavan.memore.ui.order_taste;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class TasteOrderPresenter_MembersInjector implements MembersInjector<TasteOrderPresenter> {
  public TasteOrderPresenter_MembersInjector() {  }

  public static MembersInjector<TasteOrderPresenter> create() {
      return new TasteOrderPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(TasteOrderPresenter instance) {
    // A null instance is rejected with NullPointerException before any setup runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
