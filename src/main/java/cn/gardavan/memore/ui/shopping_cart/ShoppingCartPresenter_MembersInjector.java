/*
 * Performs member injection on a ShoppingCartPresenter by passing it to
 * BasePresenter_MembersInjector.injectSetupListener. It holds no providers, so one instance serves
 * any presenter.
 */
package cn.gardavan.memore.ui.shopping_cart;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ShoppingCartPresenter_MembersInjector implements MembersInjector<ShoppingCartPresenter> {  public ShoppingCartPresenter_MembersInjector() {  }

  public static MembersInjector<ShoppingCartPresenter> create() {  
      return new ShoppingCartPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ShoppingCartPresenter instance) {  
    // A null presenter is rejected with a NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
