/*
 * Robolectric test of binding a phone number for a signed-in user. It walks the screen through its
 * rejections in order: a malformed number, then a wrong code after requesting one, then the code
 * the backend issued. Success must close the screen, show a toast and make the number appear in
 * the account's user info.
 */
package cn.gardavan.memore.ui.bindtel;

import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindTelActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void checksThenBindsThePhone() throws Exception {
        String token = TestBackend.signIn();
        String phone = TestBackend.newPhone();
        BindTelActivity activity = Robolectric.buildActivity(BindTelActivity.class).setup().get();
        EditText tel = (EditText) activity.findViewById(R.id.et_tel);
        EditText code = (EditText) activity.findViewById(R.id.et_code);
        TextView getCode = (TextView) activity.findViewById(R.id.tv_getcode);
        TextView done = (TextView) activity.findViewById(R.id.tv_done);

        tel.setText("12345");
        done.performClick();
        waitFor(() -> "手机号码不正确".equals(ShadowToast.getTextOfLatestToast()));

        tel.setText(phone);
        getCode.performClick();
        // The button label turns into a countdown once the code request succeeds, which is what
        // this wait tracks.
        waitFor(() -> getCode.getText().toString().startsWith("重新获取("));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        code.setText("123");
        done.performClick();
        waitFor(() -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));

        // The code is read back from the test backend for this phone, so this click passes
        // verification.
        code.setText(BACKEND.smsCode(phone, 3));
        done.performClick();
        waitFor(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Checked against the backend rather than the UI, by matching the raw PhoneNo JSON pair in
        // returnData.
        String user = post("/api/Account/GetUserInfo", token).getString("returnData");
        assertTrue(user, user.contains("\"PhoneNo\":\"" + phone + "\""));
    }
}
