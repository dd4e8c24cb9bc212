/*
 * Shows the experience categories in a RecyclerView and forwards pull-to-refresh gestures to the
 * presenter. setupComponent builds an experience component from the host activity's MainComponent
 * and injects the presenter. trySetupData then attaches the presenter's adapter, requests data
 * without forcing a refresh, and registers the refresh listener.
 */
package cn.gardavan.memore.ui.main_experience;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseChildFragment;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_experience.di.DaggerExperienceComponent;
import cn.gardavan.memore.ui.main_experience.di.ExperienceModule;

public class ExperienceFragment extends BaseChildFragment<MainActivity, ExperiencePresenter>
		implements ExperienceContract.IExperienceView, SwipeRefreshLayout.OnRefreshListener {


	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.refresh)
	SwipeRefreshLayout refresh;

	@Override
	protected void trySetupData(Bundle savedInstanceState) {
		recycler.setLayoutManager(new LinearLayoutManager(mActivity));
		recycler.setAdapter(mPresenter.getAdapter());

		mPresenter.requestExperienceList(false);

		refresh.setOnRefreshListener(this);
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.fragment_experience;
	}

	@Override
	protected void setupComponent() {
		DaggerExperienceComponent.builder()
				.mainComponent(mActivity.getMainComponent())
				.experienceModule(new ExperienceModule(this))
				.build()
				.inject(this);
	}

	@Override
	public SwipeRefreshLayout getRefresh() {
		return refresh;
	}

	@Override
	public void onRefresh() {
		mPresenter.requestExperienceList(true);
	}
}
