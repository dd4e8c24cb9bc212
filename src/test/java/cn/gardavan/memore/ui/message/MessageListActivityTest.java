/*
 * Checks MessageListActivity, which is opened from a category row of MessageActivity. Reading the
 * order category must hide that category's count and list its two messages, newest first. Only the
 * long message can expand and collapse. The Mine menu must then count just the one unread system
 * message. openCategory clicks a row, checks the started intent and its messageType, and builds
 * the list. An empty category must show a single row with the empty-state text, which hasText
 * finds.
 */
package cn.gardavan.memore.ui.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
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

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches the view tree depth first. It is true as soon as any TextView below has exactly
     * this text; views that are neither TextViews nor groups count as false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Checks both the target class and the messageType extra (-1 if missing) before building the
     * list activity from that same intent.
     */
    private static MessageListActivity openCategory(MessageActivity messages, int row, int type) throws Exception {
        messages.findViewById(row).performClick();
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(type, opened.getIntExtra("messageType", -1));
        return Robolectric.buildActivity(MessageListActivity.class, opened).setup().get();
    }

    @Test
    public void readingACategoryMarksItReadAndListsItWithExpandAndCollapse() throws Exception {
        String token = TestBackend.signIn();
        PreferenceHelper.commitString("user_json", TestBackend.post("/Api/Account/GetUserInfo", token).getString("returnData"));
        StringBuilder longText = new StringBuilder();
        // Forty copies of an eight-character phrase give 320 characters, long enough for the row
        // to offer expanding, which the short message does not.
        for (int i = 0; i < 40; i++) longText.append("您的订单已发货，");
        BACKEND.message(token, 0, "欢迎来到 Memore");
        BACKEND.message(token, 3, "订单已支付");
        BACKEND.message(token, 3, longText.toString());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Waits for the order count, so the categories have loaded before a row is clicked.
        waitFor(() -> shown(messages.getWindow().getDecorView(), R.id.order_number));

        MessageListActivity list = openCategory(messages, R.id.order_message, 3);
        assertEquals(false, shown(messages.getWindow().getDecorView(), R.id.order_number));
        assertEquals("订单消息", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        // Only the two order messages belong in this list; the system message does not.
        waitFor(() -> recycler.getChildCount() == 2);
        // The list is newest first, so row 0 holds the long message sent last.
        View newest = recycler.getChildAt(0), older = recycler.getChildAt(1);
        assertEquals("订单消息", text(newest, R.id.title));
        assertEquals(longText.toString(), text(newest, R.id.content_line));
        assertEquals("订单已支付", text(older, R.id.content_line));
        assertEquals(false, shown(older, R.id.expand_layout));
        assertEquals("展开", text(newest, R.id.expand));
        newest.findViewById(R.id.expand).performClick();
        // Expanding swaps the one-line text for the full text and turns the label into "收起". Row 0
        // is looked up again after each click instead of reusing newest.
        waitFor(() -> shown(recycler.getChildAt(0), R.id.content_more));
        assertEquals("收起", text(recycler.getChildAt(0), R.id.expand));
        assertEquals(false, shown(recycler.getChildAt(0), R.id.content_line));
        recycler.getChildAt(0).findViewById(R.id.expand).performClick();
        waitFor(() -> shown(recycler.getChildAt(0), R.id.content_line));
        assertEquals("展开", text(recycler.getChildAt(0), R.id.expand));

        // the Mine menu counts what is left unread when it opens
        waitFor(() -> "1".equals(TestBackend.post("/api/Message/UnReadCount", token).getString("returnData")));
        // Both order messages are now read, so only the system message is left unread, and a
        // freshly built main screen must show 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(main.getWindow().getDecorView(), R.id.message_num));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.message_num));
    }

    @Test
    public void anEmptyCategorySaysNobodyCares() throws Exception {
        // Here user_json is not written; only the backend sign-in is needed before the messages
        // screen asks for its categories.
        TestBackend.signIn();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Waiting for the placeholder shows that the categories have loaded and the comment
        // category is empty.
        waitFor(() -> "暂无评论消息".equals(text(messages.getWindow().getDecorView(), R.id.comment_hint)));

        MessageListActivity list = openCategory(messages, R.id.comment_message, 1);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        // An empty category still shows a single row, and it carries the empty-state text that
        // hasText looks for.
        waitFor(() -> recycler.getChildCount() == 1);
        assertEquals(true, hasText(recycler.getChildAt(0), "好惨，并没有人搭理你"));
    }
}
