/*
 * Applies the base presenter's setup-listener step to a CollectionTastePresenter. It holds no
 * state, so one instance from create can serve any number of presenters.
 */
package cn.gardavan.memore.ui.collection_taste;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CollectionTastePresenter_MembersInjector
    implements MembersInjector<CollectionTastePresenter> {
  public CollectionTastePresenter_MembersInjector() {}

  public static MembersInjector<CollectionTastePresenter> create() {
    return new CollectionTastePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CollectionTastePresenter instance) {
    // A null presenter throws a NullPointerException here, before the base step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
