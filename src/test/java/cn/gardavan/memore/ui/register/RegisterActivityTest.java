package cn.gardavan.memore.ui.register;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;
import cn.valrarix.lib.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private RegisterActivity activity;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * After the click, one wait lets the work the click posted run before the next step.
     */
    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Resetting first keeps a toast from an earlier check from satisfying the wait below.
     */
    private void registerAndExpectToast(String expected) throws Exception {
        ShadowToast.reset();
        click(R.id.register);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private RegisterActivity openFromLogin(LoginActivity login) throws Exception {
        login.findViewById(R.id.register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void registersInOrderOfTheChecksAndSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity = openFromLogin(login);
        String phone = TestBackend.newPhone();

        // The checks run in a fixed order (agreement, phone, code, password length, password
        // match), and each failure hides the later ones.
        registerAndExpectToast("请同意用户协议");
        ((CheckBox) activity.findViewById(R.id.sure_box)).setChecked(true);
        registerAndExpectToast("请输入正确的手机号");
        type(R.id.phone, phone);
        click(R.id.get_code);
        // The code is sent asynchronously, so wait until the backend has issued one for this
        // phone.
        waitFor(() -> BACKEND.smsCode(phone, 1) != null);
        type(R.id.code, "123");
        registerAndExpectToast("请输入正确的验证码");
        type(R.id.code, BACKEND.smsCode(phone, 1));
        // "12345" has 5 characters and is refused; "secret123" has 9 and passes the length check.
        type(R.id.new_password, "12345");
        registerAndExpectToast("密码需大于6位小于18位");
        type(R.id.new_password, "secret123");
        type(R.id.new_password2, "secret124");
        registerAndExpectToast("两次输入的密码不一致");

        type(R.id.new_password2, "secret123");
        click(R.id.register);
        // A successful registration signs in and finishes both this screen and the login screen
        // that opened it.
        waitFor(() -> activity.isFinishing() && login.isFinishing());
        assertNotNull(PreferenceHelper.getString("userToken", null));
        assertTrue(PreferenceHelper.getString("user_json", null).contains(phone));
    }

    @Test
    public void agreementLinkOpensTheStaticTextPage() throws Exception {
        // Opened directly, without a login screen behind it.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(R.id.xy);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleExhibitionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.xy), next.getStringExtra("content_text"));
    }
}
