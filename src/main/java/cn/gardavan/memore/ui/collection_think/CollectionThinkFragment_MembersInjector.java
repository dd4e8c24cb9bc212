/*
 * Injects a CollectionThinkFragment by passing the presenter provider itself to
 * AbstractChildFragment_MembersInjector.injectMPresenter.
 */
package cn.gardavan.memore.ui.collection_think;

import cn.valrarix.lib.base.AbstractChildFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionThinkFragment_MembersInjector
    implements MembersInjector<CollectionThinkFragment> {
  private final Provider<CollectionThinkPresenter> mPresenterProvider;

  public CollectionThinkFragment_MembersInjector(
      Provider<CollectionThinkPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The provider is stored, not resolved, so no presenter is built until injectMembers runs.
   */
  public static MembersInjector<CollectionThinkFragment> create(
      Provider<CollectionThinkPresenter> mPresenterProvider) {
    return new CollectionThinkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionThinkFragment instance) {
    // A null instance fails fast, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractChildFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
