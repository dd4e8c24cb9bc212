/*
 * Finishes a RecommendPresenter after construction by rejecting null and delegating to the base
 * presenter's setup-listener injection. It holds no state.
 */
package cn.gardavan.memore.ui.main_recommend;

import cn.valrarix.lib.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class RecommendPresenter_MembersInjector
		implements MembersInjector<RecommendPresenter> {
	public static MembersInjector<RecommendPresenter> create() {
		return new RecommendPresenter_MembersInjector();
	}

	@Override
	public void injectMembers(RecommendPresenter instance) {
		// Fails fast with a clear message instead of passing null on to the base injector.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BasePresenter_MembersInjector.injectSetupListener(instance);
	}

}
