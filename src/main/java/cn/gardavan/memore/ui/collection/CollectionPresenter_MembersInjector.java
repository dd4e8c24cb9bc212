/*
 * Fills a CollectionPresenter's members after it is built. A null instance is rejected with a
 * NullPointerException, and the only work done is
 * BasePresenter_MembersInjector.injectSetupListener.
 */
package cn.gardavan.memore.ui.collection;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CollectionPresenter_MembersInjector
    implements MembersInjector<CollectionPresenter> {
  public static MembersInjector<CollectionPresenter> create() {
    return new CollectionPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CollectionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
