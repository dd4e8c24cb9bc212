/*
 * Drives the login screen against the test backend through three sign-in routes: phone with
 * password, SMS code, and QQ authorisation. Before each test, setUp registers a fresh phone with a
 * known password. It also listens for the local "loginIn" broadcast, whose User goes into
 * signedIn, and then builds the activity. The helpers type into fields, click and then let queued
 * work settle. assertSignedIn checks that the activity finishes, that exactly one broadcast
 * arrived, and that the stored user_json and userToken preferences agree with it.
 */
package cn.gardavan.memore.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.common.model.User;
import cn.valrarix.lib.utils.PreferenceHelper;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit makes a new instance for each test, so this list only ever holds the users broadcast
     * during the current test.
     */
    private final List<User> signedIn = new ArrayList<>();
    private LoginActivity activity;
    /**
     * A new phone for each test, so each test registers and signs in its own account.
     */
    private String phone;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Before
    public void setUp() throws Exception {
        phone = TestBackend.newPhone();
        TestBackend.register(phone, "secret123");
        // The receiver is registered before the activity is built, so no broadcast sent during the
        // sign-in can be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The login result travels as a parcelable User under "action_result".
                signedIn.add((User) intent.getParcelableExtra("action_result"));
            }
        }, new IntentFilter("loginIn"));
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        // Runs waitFor with a condition that is always true after every click, the same settling
        // step the share test uses, so the next click is not swallowed by the click debounce.
        waitFor(() -> true);
    }

    private void loginAndExpectToast(String expected) throws Exception {
        // Clears the last toast first; otherwise the wait below could be met by a toast from an
        // earlier attempt.
        ShadowToast.reset();
        click(R.id.login);
        // The toast can arrive only after the backend answers, so the check waits for any toast
        // and then compares its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private void assertSignedIn() throws Exception {
        // Finishing is the sign that the login succeeded, and it happens only after the backend
        // reply, so it is waited for rather than asserted.
        waitFor(() -> activity.isFinishing());
        assertEquals(1, signedIn.size());
        // The user is stored as fastjson text under user_json, and the token is stored separately
        // under userToken; both must describe the broadcast user.
        User stored = JSON.parseObject(PreferenceHelper.getString("user_json", null), User.class);
        assertEquals(signedIn.get(0).Id, stored.Id);
        assertEquals(stored.Token, PreferenceHelper.getString("userToken", null));
    }

    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        // The checks run in order: "1234" fails the phone check, a five-character password fails
        // the local password check, and "wrong123" reaches the backend and is refused there.
        type(R.id.phone, "1234");
        type(R.id.code, "secret123");
        loginAndExpectToast("手机号码不正确");
        type(R.id.phone, phone);
        type(R.id.code, "12345");
        loginAndExpectToast("请输入正确的密码");
        type(R.id.code, "wrong123");
        loginAndExpectToast("密码错误");
        // After the three failures the screen stays open and no token has been stored.
        assertFalse(activity.isFinishing());
        assertNull(PreferenceHelper.getString("userToken", null));

        type(R.id.code, "secret123");
        click(R.id.login);
        assertSignedIn();
        assertEquals(phone, signedIn.get(0).PhoneNo);
    }

    @Test
    public void signsInWithSmsCode() throws Exception {
        // Switches the screen from password to SMS-code login before the phone is typed.
        click(R.id.change_login_type);
        type(R.id.phone, phone);
        click(R.id.get_code);
        TextView getCode = (TextView) activity.findViewById(R.id.get_code);
        waitFor(() -> getCode.getText().toString().startsWith("重新获取(")); // the countdown runs once the code is sent
        // While the countdown runs, the get-code button is disabled, so the code cannot be asked
        // for twice.
        assertFalse(getCode.isEnabled());

        // The backend supplies the code it issued for this phone, so the test types the real code.
        type(R.id.code, BACKEND.smsCode(phone, 4));
        click(R.id.login);
        assertSignedIn();
    }

    @Test
    public void signsInThroughQqOnlyWhenTheAuthorisationCompletes() throws Exception {
        click(R.id.qq_login); // the Umeng stand-in answers "cancelled"
        assertFalse(activity.isFinishing());
        assertTrue(signedIn.isEmpty());

        // With auth data present, the next authorisation completes, and the openid comes from the
        // phone so that each test gets its own QQ identity.
        UMShareAPI.nextAuthData = Collections.singletonMap("openid", "qq-" + phone);
        click(R.id.qq_login);
        assertSignedIn();
    }
}
