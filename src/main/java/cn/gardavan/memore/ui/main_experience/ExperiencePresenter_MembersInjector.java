/*
 * Completes an ExperiencePresenter after construction by calling the base presenter's
 * setup-listener hook. It holds no providers, so one instance can serve any presenter.
 */
package cn.gardavan.memore.ui.main_experience;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ExperiencePresenter_MembersInjector
    implements MembersInjector<ExperiencePresenter> {
  public ExperiencePresenter_MembersInjector() {}

  public static MembersInjector<ExperiencePresenter> create() {
    return new ExperiencePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ExperiencePresenter instance) {
    // Null is rejected before the base hook runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }
}
