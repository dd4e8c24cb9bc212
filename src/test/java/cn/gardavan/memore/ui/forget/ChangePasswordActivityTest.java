/*
 * Changes the password of a newly registered user from the Account screen. The user's token is
 * stored in preferences so the screens act as that user. fill types the old password and the new
 * one twice, then submits. A wrong old password must keep the screen open. After a correct change,
 * TestBackend's login succeeds only with the new password.
 */
package cn.gardavan.memore.ui.forget;

import android.app.Activity;
import android.widget.EditText;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.account.AccountActivity;
import cn.valrarix.lib.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.login;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * The same new password goes into both fields, so only the old-password check can fail.
     */
    private static void fill(Activity a, String oldPw, String pw) {
        ((EditText) a.findViewById(R.id.old_password)).setText(oldPw);
        ((EditText) a.findViewById(R.id.new_password)).setText(pw);
        ((EditText) a.findViewById(R.id.new_password2)).setText(pw);
        a.findViewById(R.id.done).performClick();
    }

    @Test
    public void changesThePasswordOfTheSignedInUser() throws Exception {
        String phone = TestBackend.newPhone();
        // Storing the token under "userToken" makes the screens act for the newly registered user.
        PreferenceHelper.commitString("userToken", TestBackend.register(phone, "oldpass1").getString("Token"));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.change_password).performClick();
        Activity a = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();

        fill(a, "wrongpass", "newpass1");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed change leaves the screen open for another try.
        assertFalse(a.isFinishing());

        fill(a, "oldpass1", "newpass1");
        waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // login gives 1 for the new password and 0 for the old one.
        assertEquals(1, login(phone, "newpass1"));
        assertEquals(0, login(phone, "oldpass1"));
    }
}
