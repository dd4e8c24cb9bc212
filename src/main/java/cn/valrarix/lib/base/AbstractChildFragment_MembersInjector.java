/*
 * Injects a presenter into a child fragment's mPresenter field, pulling a value from the supplied
 * Provider each time injection runs. Callers build one through create() and call injectMembers()
 * on each fragment. injectMPresenter() makes the same assignment with a given provider, but
 * without the null check on the instance.
 */
package cn.valrarix.lib.base;

import cn.valrarix.lib.mvp.IContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractChildFragment_MembersInjector<A extends AbstractActivity, P extends IContract.IPresenter>
    implements MembersInjector<AbstractChildFragment<A, P>> {
  private final Provider<P> mPresenterProvider;

  public AbstractChildFragment_MembersInjector(Provider<P> mPresenterProvider) {
    // This check is an assert, so it runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <A extends AbstractActivity, P extends IContract.IPresenter>
      MembersInjector<AbstractChildFragment<A, P>> create(Provider<P> mPresenterProvider) {
    return new AbstractChildFragment_MembersInjector<A, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractChildFragment<A, P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <A extends AbstractActivity, P extends IContract.IPresenter>
      void injectMPresenter(AbstractChildFragment<A, P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
