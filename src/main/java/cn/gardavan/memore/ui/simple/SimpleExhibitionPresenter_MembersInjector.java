/*
 * Runs the presenter's post-construction step: after rejecting a null instance, it calls
 * BasePresenter_MembersInjector.injectSetupListener on it. It holds no state, so one instance can
 * serve any number of presenters.
 */
package cn.gardavan.memore.ui.simple;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class SimpleExhibitionPresenter_MembersInjector
    implements MembersInjector<SimpleExhibitionPresenter> {
  public static MembersInjector<SimpleExhibitionPresenter> create() {
    return new SimpleExhibitionPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SimpleExhibitionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
