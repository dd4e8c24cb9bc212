/*
 * Hosts the add/edit member screen. It places an AddMemberFragment in the content container,
 * builds the Dagger component whose module wraps that fragment as the view, and injects the
 * presenter into itself.
 */
package cn.gardavan.memore.ui.member;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.member.di.AddMemberModule;
import cn.gardavan.memore.ui.member.di.DaggerAddMemberComponent;

public class AddMemberActivity extends BaseActivity<AddMemberPresenter> {
	@Override
	protected void setupComponent(BaseComponent baseComponent) {
		// Reuses a fragment that is already attached to the container, such as one restored after
		// recreation, so that a second copy is not added.
		AddMemberFragment mView = (AddMemberFragment) getSupportFragmentManager().findFragmentById(R.id.content);
		if (mView == null) {
			mView = new AddMemberFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.content, mView).commit();
		}
		DaggerAddMemberComponent.builder()
				.baseComponent(baseComponent)
				.addMemberModule(new AddMemberModule(mView))
				.build()
				.inject(this);

	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_addmember;
	}

	@Override
	protected void trySetupData(Bundle savedInstanceState) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed;
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves like the back key.
			case android.R.id.home:
				onBackPressed();
				consumed = true;
				break;
			default:
				consumed = super.onOptionsItemSelected(item);
				break;
		}
		return consumed;
	}
}
