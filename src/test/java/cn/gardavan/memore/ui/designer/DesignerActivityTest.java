/*
 * Runs the designer screen end to end against the test backend. The test follows designer 3
 * through an API call and reaches the designer screen from the followed list opened via the mine
 * menu. It checks the header row and the goods row, toggles the follow button twice, and opens a
 * good. A local broadcast receiver, registered before anything else, records the return code of
 * every "focus_change" broadcast, so the test can check both how many follow changes happened and
 * their order. The followed list activity stays alive the whole time, so the test can watch it
 * reload after the unfollow.
 */
package cn.gardavan.memore.ui.designer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.focus.FocusListActivity;
import cn.gardavan.memore.ui.focus.MineMenu;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.valrarix.lib.model.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DesignerActivityTest {

    /**
     * Runs once per class, before any activity is built, so the screens' requests have a backend
     * to reach.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * The position is a child index of the RecyclerView, not an adapter position, so it only
     * matches a row while every row is laid out as a child.
     */
    private static String text(RecyclerView recycler, int position, int id) {
        return ((TextView) recycler.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDesignerFollowsAndOpensAGood() throws Exception {
        // Filled by the receiver below in arrival order: the unfollow should add -1 and the
        // re-follow should add 0.
        List<Integer> changes = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(((Response) intent.getParcelableExtra("action_result")).returnCode);
            }
        }, new IntentFilter("focus_change"));
        String token = TestBackend.signIn();
        // Follows designer 3 on the server before the list loads, so the followed list has exactly
        // one row.
        post("/api/account/FollowStylist", token, "id", "3");
        FocusListActivity list = MineMenu.open(R.id.focus, FocusListActivity.class);
        RecyclerView followed = (RecyclerView) list.findViewById(R.id.recycler);
        waitFor(() -> followed.getChildCount() == 1);
        followed.getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent, and the designer screen is then
        // built from that same intent, so its extras reach the screen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DesignerActivity.class.getName(), intent.getComponent().getClassName());

        DesignerActivity designer = Robolectric.buildActivity(DesignerActivity.class, intent).setup().get();
        RecyclerView recycler = (RecyclerView) designer.findViewById(R.id.recycler);
        CheckedTextView focus = (CheckedTextView) designer.findViewById(R.id.focus);
        // Two rows: row 0 is the designer header and row 1 is the designer's single good.
        waitFor(() -> recycler.getChildCount() == 2);
        assertEquals("周野", text(recycler, 0, R.id.name));
        assertEquals("光，应当安静。", text(recycler, 0, R.id.idea));
        assertTrue(text(recycler, 0, R.id.info).endsWith("1商品"));
        assertEquals("黄铜台灯", text(recycler, 1, R.id.name));
        assertEquals("￥899.00", text(recycler, 1, R.id.price));
        // Checked because this account already follows the designer through the earlier API call.
        assertTrue(focus.isChecked());

        focus.performClick();
        waitFor(() -> !focus.isChecked() && changes.size() == 1);
        // The unfollow is broadcast with returnCode -1.
        assertEquals(-1, (int) changes.get(0));
        // The list activity, still alive, hears the change; its only child then has no name view,
        // so it is not a designer row.
        waitFor(() -> followed.getChildCount() == 1 && followed.getChildAt(0).findViewById(R.id.name) == null); // the list reloads: empty
        // A wait whose condition is already true, placed before the same button is clicked a
        // second time.
        waitFor(() -> true);
        focus.performClick();
        waitFor(() -> focus.isChecked() && changes.size() == 2);
        // The re-follow reports 0, and the server's designer list for this token again holds one
        // entry.
        assertEquals(0, (int) changes.get(1));
        assertEquals(1, post("/api/TwoVer/DesginerList", token).getJSONArray("returnData").size());

        // Row 1 is the good; the intent it starts carries the good's id 6 under "intentId", and
        // the designer screen is not finishing.
        recycler.getChildAt(1).performClick();
        Intent goods = shadowOf(designer).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(6, goods.getIntExtra("intentId", 0));
        assertFalse(designer.isFinishing());
    }
}
