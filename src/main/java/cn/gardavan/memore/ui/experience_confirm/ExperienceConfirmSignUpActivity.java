/*
 * Hosts the sign-up confirmation screen. setupComponent places the fragment in R.id.content, or
 * reuses one already there, then builds the Dagger component with that fragment as the view and
 * injects this activity's presenter. All data work is left to the fragment and presenter, and the
 * activity only turns the home button into a back press.
 */
package cn.gardavan.memore.ui.experience_confirm;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience_confirm.di.DaggerExperienceConfirmSignUpComponent;
import cn.gardavan.memore.ui.experience_confirm.di.ExperienceConfirmSignUpModule;

public class ExperienceConfirmSignUpActivity extends BaseActivity<ExperienceConfirmSignUpPresenter> {
    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // After a recreation the FragmentManager restores the fragment by itself. Looking it up
        // first keeps a second copy from being stacked in the same container.
        ExperienceConfirmSignUpFragment fragment = (ExperienceConfirmSignUpFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new ExperienceConfirmSignUpFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment must exist before this runs, because ExperienceConfirmSignUpModule receives
        // it as the view the presenter will drive.
        DaggerExperienceConfirmSignUpComponent.builder()
                .baseComponent(baseComponent)
                .experienceConfirmSignUpModule(new ExperienceConfirmSignUpModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_experience_confirm_signup;
    }

    /**
     * Left empty; the fragment starts loading the order in its own trySetupData.
     */
    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation icon arrives as android.R.id.home and behaves exactly like
            // the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
