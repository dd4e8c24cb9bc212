/*
 * Runs the post-construction step for CollectionExperiencePresenter, the base presenter's
 * setup-listener injection, and rejects a null instance.
 */
package cn.gardavan.memore.ui.collection_experience;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class CollectionExperiencePresenter_MembersInjector implements MembersInjector<CollectionExperiencePresenter> {
  public CollectionExperiencePresenter_MembersInjector() { }

  public static MembersInjector<CollectionExperiencePresenter> create() {
    return new CollectionExperiencePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(CollectionExperiencePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only member step delegates to the base presenter's injector, with nothing added for this
    // subclass.
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
