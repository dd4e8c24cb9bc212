/*
 * Defines the experience screen's view contract, which lets the presenter reach the
 * pull-to-refresh widget.
 */
package cn.gardavan.memore.ui.main_experience;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.valrarix.lib.mvp.IContract;

public interface ExperienceContract {

	interface IExperienceView extends IContract.IView<ExperiencePresenter> {
		SwipeRefreshLayout getRefresh();
	}
}
