/*
 * Dagger members injector that assigns an AbstractActivity's mPresenter from a presenter Provider.
 */
package cn.valrarix.lib.base;

import cn.valrarix.lib.mvp.IContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractActivity_MembersInjector<P extends IContract.IPresenter>
    implements MembersInjector<AbstractActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public AbstractActivity_MembersInjector(Provider<P> mPresenterProvider) {
    // The assert takes effect only when Java assertions are enabled; otherwise a null provider
    // fails later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IContract.IPresenter> MembersInjector<AbstractActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new AbstractActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether the activity gets a new or a shared
    // presenter depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends IContract.IPresenter> void injectMPresenter(
      AbstractActivity<P> instance, Provider<P> mPresenterProvider) {
    // The same assignment in static form, without injectMembers' null check on the instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
