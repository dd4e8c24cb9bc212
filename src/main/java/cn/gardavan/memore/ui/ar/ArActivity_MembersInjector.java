/*
 * Fills an ArActivity's presenter field by passing the presenter provider to the shared activity
 * injector. A null activity fails at once with a NullPointerException.
 */
package cn.gardavan.memore.ui.ar;

import cn.valrarix.lib.base.AbstractActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArActivity_MembersInjector
        implements MembersInjector<ArActivity> {
  private final Provider<ArPresenter> mPresenterProvider;

  /**
   * The non-null check on the provider runs only when Java assertions are enabled.
   */
  public ArActivity_MembersInjector(Provider<ArPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArActivity> create(Provider<ArPresenter> mPresenterProvider) {
    
    return new ArActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AbstractActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
