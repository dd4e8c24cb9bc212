/*
 * Injects a TasteOrderDetailFragment by handing its presenter provider to
 * AbstractChildFragment_MembersInjector.injectMPresenter. create() is a static wrapper around the
 * constructor.
 */
package cn.gardavan.memore.ui.order_detail_taste;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasteOrderDetailFragment_MembersInjector
    implements MembersInjector<TasteOrderDetailFragment> {
  private final Provider<TasteOrderDetailPresenter> mPresenterProvider;

  public TasteOrderDetailFragment_MembersInjector(
      Provider<TasteOrderDetailPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // any failure appears only later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TasteOrderDetailFragment> create(
      Provider<TasteOrderDetailPresenter> mPresenterProvider) {
    return new TasteOrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TasteOrderDetailFragment instance) {
    // A null fragment throws NullPointerException here, before the provider is used at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
