/*
 * Checks the followed-designers list opened from the Mine menu. The first test follows two
 * designers through the backend. It toggles one row's follow button off and back on, compares each
 * step with the backend's count, and opens a designer. The second test uses a user who follows no
 * one and checks the empty state. That state's button sends a local broadcast, which the test
 * captures, and closes the list.
 */
package cn.gardavan.memore.ui.focus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.valrarix.lib.model.Response;

import com.alibaba.fastjson.JSONArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FocusListActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static JSONArray followed(String token) throws Exception {
        // Returns the array of designers the user follows, used as the backend count after each
        // toggle.
        return post("/api/TwoVer/DesginerList", token).getJSONArray("returnData");
    }

    @Test
    public void listsFollowedDesignersTogglesAndOpensOne() throws Exception {
        String token = TestBackend.signIn();
        // Designers 1 and 3 are followed. The list shows 周野 first, and row 1 (林木) opens intentId
        // 1, so designer 3 is listed before designer 1.
        post("/api/account/FollowStylist", token, "id", "1");
        post("/api/account/FollowStylist", token, "id", "3");
        FocusListActivity list = MineMenu.open(R.id.focus, FocusListActivity.class);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 2);
        assertEquals("周野", ((TextView) recycler.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("林木", ((TextView) recycler.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // Unfollowing keeps the row in place and only changes its button label, so row 0 can be
        // tapped again below.
        recycler.getChildAt(0).findViewById(R.id.focus).performClick();
        waitFor(() -> "关注".equals(((CheckedTextView) recycler.getChildAt(0).findViewById(R.id.focus)).getText().toString()));
        assertEquals(1, followed(token).size());
        // Lets the main looper run so the button accepts the second tap.
        waitFor(() -> true);
        recycler.getChildAt(0).findViewById(R.id.focus).performClick();
        waitFor(() -> ((CheckedTextView) recycler.getChildAt(0).findViewById(R.id.focus)).isChecked());
        assertEquals(2, followed(token).size());

        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DesignerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("intentId", 0));
    }

    @Test
    public void emptyStateSendsTheUserToTheDesigners() throws Exception {
        List<Response> clicks = new ArrayList<>();
        // Registered before the screen opens, so the broadcast sent by the empty state's button is
        // caught and its Response recorded.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                clicks.add((Response) intent.getParcelableExtra("action_result"));
            }
        }, new IntentFilter("empty_action_click"));
        TestBackend.signIn();
        FocusListActivity list = MineMenu.open(R.id.focus, FocusListActivity.class);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        // A user with no follows gets a single child, the empty-state view. Its second child is
        // the message and its third is the button.
        waitFor(() -> recycler.getChildCount() == 1);
        ViewGroup empty = (ViewGroup) recycler.getChildAt(0);
        assertEquals("设计师表示很尴尬，求关注啊", ((TextView) empty.getChildAt(1)).getText().toString());
        empty.getChildAt(2).performClick();
        waitFor(() -> clicks.size() == 1);
        // The broadcast carries returnCode 3, and the list closes after sending it.
        assertEquals(3, clicks.get(0).returnCode);
        assertTrue(list.isFinishing());
    }
}
