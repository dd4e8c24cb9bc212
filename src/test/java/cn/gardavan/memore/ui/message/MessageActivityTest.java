/*
 * Checks the unread counts and the message categories screen. A signed-in user gets one system
 * message (type 0) and two order messages (type 3). The Mine menu's badge must show 3, and it
 * hides when the messages screen is opened. MessageActivity must then show each category's latest
 * text, today's date and its unread count. Categories with no messages show a placeholder, an
 * empty date and no count.
 */
package cn.gardavan.memore.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.valrarix.lib.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mineMenuOpensTheCategoriesWithLastMessageDateAndUnreadCount() throws Exception {
        String token = TestBackend.signIn();
        // The user's info is written under user_json before MainActivity is built, so the main
        // screen starts as this signed-in user.
        PreferenceHelper.commitString("user_json", TestBackend.post("/Api/Account/GetUserInfo", token).getString("returnData"));
        BACKEND.message(token, 0, "欢迎来到 Memore");
        BACKEND.message(token, 3, "订单 1 已支付");
        BACKEND.message(token, 3, "订单 1 已发货");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge appears only after the unread count arrives from the backend, and its 3 is the
        // sum of the one system and two order messages.
        waitFor(() -> shown(main, R.id.message_num));
        assertEquals("3", text(main, R.id.message_num));

        main.findViewById(R.id.message).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the messages screen hides the badge straight away.
        assertEquals(false, shown(main, R.id.message_num));

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        waitFor(() -> shown(activity, R.id.order_number));
        // The messages were created during this test, so the expected date is today's date,
        // formatted yyyy/MM/dd.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date());
        assertEquals("欢迎来到 Memore", text(activity, R.id.system_hint));
        assertEquals(today, text(activity, R.id.system_last_date));
        assertEquals("1", text(activity, R.id.system_number));
        // Each category shows its newest message, which here is the second order message, along
        // with that category's own count of 2.
        assertEquals("订单 1 已发货", text(activity, R.id.order_hint));
        assertEquals("2", text(activity, R.id.order_number));
        // The comment and service categories have no messages, so each shows its placeholder text,
        // and their counts are hidden rather than showing 0.
        assertEquals("暂无评论消息", text(activity, R.id.comment_hint));
        assertEquals("", text(activity, R.id.comment_last_date));
        assertEquals(false, shown(activity, R.id.comment_number));
        assertEquals("暂无增值服务", text(activity, R.id.tv_add_service_hint));
        assertEquals(false, shown(activity, R.id.service_number));
    }
}
