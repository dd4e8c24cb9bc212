/*
 * Injects the collection activity by passing its presenter provider to the base activity's
 * injector, which sets the inherited presenter field.
 */
package cn.gardavan.memore.ui.collection;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector
    implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> mPresenterProvider;

  public CollectionActivity_MembersInjector(
          Provider<CollectionPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionPresenter> mPresenterProvider) {
    return new CollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A null activity fails here with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider rather than a presenter; the base injector decides when get is
    // called.
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
