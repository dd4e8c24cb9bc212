/*
 * Stateless members injector for SharePresenter that rejects null with NullPointerException and
 * otherwise delegates to BasePresenter_MembersInjector.injectSetupListener; create() returns a
 * fresh injector on each call.
 */
package cn.gardavan.memore.ui.share;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class SharePresenter_MembersInjector implements MembersInjector<SharePresenter> {
  @Override
  public void injectMembers(SharePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }

  public static MembersInjector<SharePresenter> create() {
    return new SharePresenter_MembersInjector();
  }
}
