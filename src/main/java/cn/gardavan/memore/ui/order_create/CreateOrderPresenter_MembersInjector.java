/*
 * Member injection for CreateOrderPresenter. After rejecting null, it runs the base presenter's
 * injectSetupListener step.
 */
package cn.gardavan.memore.ui.order_create;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CreateOrderPresenter_MembersInjector
    implements MembersInjector<CreateOrderPresenter> {
  public static MembersInjector<CreateOrderPresenter> create() {
    return new CreateOrderPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CreateOrderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, because the factory calls injectMembers on the finished
    // object.
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
