/*
 * Injects the cart presenter into a ShoppingCartActivity by passing the stored presenter provider
 * to AbstractActivity_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.shopping_cart;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
  private final Provider<ShoppingCartPresenter> mPresenterProvider;

  public ShoppingCartActivity_MembersInjector(Provider<ShoppingCartPresenter> mPresenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored
    // without any check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(Provider<ShoppingCartPresenter> mPresenterProvider) {  
      return new ShoppingCartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {  
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
