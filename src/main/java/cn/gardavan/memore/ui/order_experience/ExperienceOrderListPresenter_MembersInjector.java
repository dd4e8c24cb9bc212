/*
 * Runs the post-construction injection step for the presenter. It holds no providers and only
 * calls the base presenter's injectSetupListener on the instance, after refusing a null one with a
 * NullPointerException.
 */
package cn.gardavan.memore.ui.order_experience;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class ExperienceOrderListPresenter_MembersInjector implements MembersInjector<ExperienceOrderListPresenter> {  
  public ExperienceOrderListPresenter_MembersInjector() {  
  }

  public static MembersInjector<ExperienceOrderListPresenter> create() {
    return new ExperienceOrderListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ExperienceOrderListPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSetupListener(instance);
  }

}
