/*
 * Hosts a SignUpFragment in the content container and injects the activity's presenter through a
 * sign-up component built from that fragment and an id taken from the intent.
 */
package cn.gardavan.memore.ui.experience_signup;

import android.os.Bundle;
import android.view.MenuItem;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.experience_signup.di.DaggerSignUpComponent;
import cn.gardavan.memore.ui.experience_signup.di.SignUpModule;

public class SignUpActivity extends BaseActivity<SignUpPresenter> {

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // Falls back to 0 when the intent has no intentId extra.
        int id = getIntent().getIntExtra("intentId", 0);

        SignUpFragment fragment = (SignUpFragment) getSupportFragmentManager().findFragmentById(
            R.id.content);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found, which avoids a duplicate.
        if (fragment == null) {
            fragment = new SignUpFragment();
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, fragment)
                .commit();
        }

        // Runs after the fragment lookup or creation, so the module always receives a non-null
        // view.
        DaggerSignUpComponent.builder()
            .baseComponent(baseComponent)
            .signUpModule(new SignUpModule(fragment, id))
            .build().inject(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            // The toolbar home button acts like the back button.
            case android.R.id.home: {
                onBackPressed();
                retValue = true;
                break;
            }

            default: {
                retValue = super.onOptionsItemSelected(item);
                break;
            }
        }
        return retValue;
    }
}
