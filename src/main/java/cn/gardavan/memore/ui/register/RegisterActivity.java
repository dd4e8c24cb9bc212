/*
 * Hosts the registration screen. It places a RegisterFragment in R.id.content and builds a
 * registration component that uses that fragment as the view, then injects itself. The toolbar's
 * home arrow is routed to back navigation.
 */
package cn.gardavan.memore.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.register.di.DaggerRegisterComponent;
import cn.gardavan.memore.ui.register.di.RegisterModule;

public class RegisterActivity extends BaseActivity<RegisterPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
		// Reuses a fragment already in the container, e.g. one restored by the fragment manager
		// after recreation, so that a second copy is not added on top.
		RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id.content);
		if (fragment == null) {
			fragment = new RegisterFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
		}
		// The fragment, not the activity, is passed to RegisterModule, so the presenter built here
		// reports to the fragment's view methods.
		DaggerRegisterComponent.builder()
			.baseComponent(baseComponent)
			.registerModule(new RegisterModule(fragment))
			.build()
			.inject(this);
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_register;
	}

	@Override
	protected void trySetupData(Bundle savedInstanceState) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			// The home (up) arrow behaves exactly like the back key; every other item goes to the
			// superclass and its result is returned.
			case android.R.id.home: {
				onBackPressed();
				break;
			}
			default: {
				result = super.onOptionsItemSelected(item);
				break;
			}
		}
		return result;
	}
}
