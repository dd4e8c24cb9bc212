/*
 * Checks the third-party account screen: it shows each provider's bound state from the backend,
 * and a tap binds only when the next UMShareAPI authorisation returns data. The backend is queried
 * directly before and after, so what the screen shows is compared with what was saved.
 */
package cn.gardavan.memore.ui.account;

import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * ThirdStatus returns its object as a JSON string inside returnData, so it is parsed twice;
     * keys such as QQ and Sina hold booleans.
     */
    private static JSONObject status(String token) throws Exception {
        return JSON.parseObject(post("/api/Account/ThirdStatus", token).getString("returnData"));
    }

    @Test
    public void showsStatusAndBindsThroughUmeng() throws Exception {
        String token = TestBackend.signIn();
        // Binds WeChat on the server before the screen opens, so its label can only come from the
        // fetched status.
        post("/api/Account/BindThird", token, "thirdKey", "wx-" + token, "thirdType", "1");
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView qq = (TextView) activity.findViewById(R.id.qq_state);
        TextView wx = (TextView) activity.findViewById(R.id.wx_state);
        TextView sina = (TextView) activity.findViewById(R.id.sina_state);
        // The status loads asynchronously, so the test waits on the QQ label before reading the
        // others.
        waitFor(() -> "点击绑定".equals(qq.getText().toString()));
        assertEquals("已绑定", wx.getText().toString());
        assertEquals("点击绑定", sina.getText().toString());

        // no outcome set: the stand-in answers cancelled, nothing is bound
        activity.findViewById(R.id.bindQQ).performClick();
        // Idles the looper once so the cancelled result is handled before the checks.
        waitFor(() -> true);
        assertEquals("点击绑定", qq.getText().toString());
        // The server confirms no QQ binding was saved.
        assertFalse(status(token).getBooleanValue("QQ"));

        // Sets the auth data the next authorisation returns; QQ's carries openid and Sina's below
        // carries uid, each made unique to this user with the token.
        UMShareAPI.nextAuthData = Collections.singletonMap("openid", "qq-" + token);
        activity.findViewById(R.id.bindQQ).performClick();
        waitFor(() -> "已绑定".equals(qq.getText().toString()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        UMShareAPI.nextAuthData = Collections.singletonMap("uid", "sina-" + token);
        activity.findViewById(R.id.bind_sina).performClick();
        waitFor(() -> "已绑定".equals(sina.getText().toString()));
        JSONObject status = status(token);
        // Both bindings reached the server, not only the labels.
        assertTrue(status.getBooleanValue("QQ") && status.getBooleanValue("Sina"));
    }
}
