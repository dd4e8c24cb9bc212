/*
 * Sets a CollectionTasteFragment's presenter field from a presenter provider by delegating to the
 * base fragment injector. The provider is passed once, through create or the constructor, and
 * reused for every fragment given to injectMembers.
 */
package cn.gardavan.memore.ui.collection_taste;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionTasteFragment_MembersInjector
    implements MembersInjector<CollectionTasteFragment> {
  private final Provider<CollectionTastePresenter> mPresenterProvider;

  public CollectionTasteFragment_MembersInjector(
      Provider<CollectionTastePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionTasteFragment> create(
      Provider<CollectionTastePresenter> mPresenterProvider) {
    return new CollectionTasteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionTasteFragment instance) {
    // A null fragment throws a NullPointerException right away instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
