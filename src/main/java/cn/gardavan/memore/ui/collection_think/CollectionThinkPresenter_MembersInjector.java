/*
 * Completes a constructed CollectionThinkPresenter by calling
 * BasePresenter_MembersInjector.injectSetupListener on it.
 */
package cn.gardavan.memore.ui.collection_think;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CollectionThinkPresenter_MembersInjector
    implements MembersInjector<CollectionThinkPresenter> {
  public static MembersInjector<CollectionThinkPresenter> create() {
    return new CollectionThinkPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CollectionThinkPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, when the presenter factory's get calls it.
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
