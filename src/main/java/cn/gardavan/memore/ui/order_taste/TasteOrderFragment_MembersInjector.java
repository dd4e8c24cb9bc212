/*
 * Fills the presenter field of a TasteOrderFragment from a provider, delegating the assignment
 * itself to AbstractChildFragment_MembersInjector.
 */
package cn.gardavan.memore.ui.order_taste;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasteOrderFragment_MembersInjector implements MembersInjector<TasteOrderFragment> {
  private final Provider<TasteOrderPresenter> mPresenterProvider;

  /**
   * The assert runs only when JVM assertions are enabled; otherwise a null provider is stored as
   * is.
   */
  public TasteOrderFragment_MembersInjector(Provider<TasteOrderPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TasteOrderFragment> create(Provider<TasteOrderPresenter> mPresenterProvider) {
      return new TasteOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TasteOrderFragment instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
