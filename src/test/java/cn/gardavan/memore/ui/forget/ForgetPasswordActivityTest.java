/*
 * Tests the forgotten-password screen opened from login. The first test requests an SMS code,
 * reads that code from the backend, sets a new password and then checks that only the new password
 * logs in. The second test submits four inputs in turn on one screen. Each fixes the field that
 * failed before and breaks the next one, so the toasts show the order of the checks.
 */
package cn.gardavan.memore.ui.forget;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.login;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetsTheForgottenPassword() throws Exception {
        String phone = TestBackend.newPhone();
        TestBackend.register(phone, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_password).performClick();
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView getCode = (TextView) a.findViewById(R.id.get_code);
        type(a, R.id.phone, phone);
        // Requesting a code starts a countdown label and disables the button until it ends.
        getCode.performClick();
        waitFor(() -> getCode.getText().toString().startsWith("重新获取("));
        assertFalse(getCode.isEnabled());

        // The code comes straight from the backend's record for this phone.
        type(a, R.id.code, BACKEND.smsCode(phone, 2));
        type(a, R.id.new_password, "newpass1");
        type(a, R.id.new_password2, "newpass1");
        a.findViewById(R.id.done).performClick();
        waitFor(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, login(phone, "newpass1"));
        assertEquals(0, login(phone, "oldpass1"));
    }

    @Test
    public void checksInOrderBeforeCallingTheBackend() throws Exception {
        Activity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Each row holds phone, code, new password, repeat and the expected toast. Every row
        // passes the checks that failed in the rows above it.
        String[][] steps = {
                {"123", "", "", "", "手机号码不正确"},
                {TestBackend.newPhone(), "12345", "", "", "请输入正确的验证码"},
                {TestBackend.newPhone(), "123456", "12345", "12345", "密码需大于6位小于18位"},
                {TestBackend.newPhone(), "123456", "newpass1", "newpass2", "两次输入的密码不一致"}};
        for (String[] s : steps) {
            type(a, R.id.phone, s[0]);
            type(a, R.id.code, s[1]);
            type(a, R.id.new_password, s[2]);
            type(a, R.id.new_password2, s[3]);
            a.findViewById(R.id.done).performClick();
            // The four expected toasts all differ, so each wait can only pass on the new toast,
            // not on the previous one.
            waitFor(() -> s[4].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No row may close the screen.
        assertFalse(a.isFinishing());
    }
}
