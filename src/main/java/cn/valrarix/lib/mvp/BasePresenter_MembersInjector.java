/*
 * Runs a presenter's setupListener() as its only injection step, so the call happens when the
 * graph injects the presenter, after construction. The class has no fields. injectSetupListener()
 * makes the same call directly, without the null check.
 */
package cn.valrarix.lib.mvp;

import dagger.MembersInjector;

public final class BasePresenter_MembersInjector<V extends IContract.IView, API, C>
    implements MembersInjector<BasePresenter<V, API, C>> {
  public BasePresenter_MembersInjector() {}

  public static <V extends IContract.IView, API, C>
      MembersInjector<BasePresenter<V, API, C>> create() {
    return new BasePresenter_MembersInjector<V, API, C>();
  }

  @Override
  public void injectMembers(BasePresenter<V, API, C> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static <V extends IContract.IView, API, C> void injectSetupListener(
      BasePresenter<V, API, C> instance) {
    instance.setupListener();
  }
}
