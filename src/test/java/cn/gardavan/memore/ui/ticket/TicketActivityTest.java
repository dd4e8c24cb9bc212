package cn.gardavan.memore.ui.ticket;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_list.OrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen lets the order list lay out its rows, so getChildAt finds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TicketActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void showsTheTicketAndChecksItIn() throws Exception {
        String no = BACKEND.addOrder(TestBackend.signIn(), 1, 1, 1, 1);
        BACKEND.issueTicket(no);
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);
        View row = list(activity, ExperienceOrderListFragment.class).getChildAt(0);
        // Once a ticket is issued, the row's positive button offers to show it.
        assertEquals("查看门票", text(row, R.id.positive));
        row.findViewById(R.id.positive).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), intent.getComponent().getClassName());
        TicketActivity ticket = Robolectric.buildActivity(TicketActivity.class, intent).setup().get();

        TextView code = (TextView) ticket.findViewById(R.id.ticket);
        waitFor(() -> code.getText().length() > 0);
        // The ticket code is "T" followed by the order number without its first two characters.
        assertEquals("T" + no.substring(2), code.getText().toString());
        assertEquals("胡同里的老北京", ((TextView) ticket.findViewById(R.id.name)).getText().toString());
        Button checkIn = (Button) ticket.findViewById(R.id.check_in);
        checkIn.performClick();
        // The button disables once the check-in succeeds, so waiting on it waits for the server's
        // answer.
        waitFor(() -> !checkIn.isEnabled());
        assertTrue(ShadowToast.showedToast("检票成功"));
        // The order list updates in place to 待评价 after check-in, without reopening, and stays
        // open.
        assertEquals(Integer.valueOf(3), BACKEND.orderStatus(no));
        waitFor(() -> "待评价".equals(text(list(activity, ExperienceOrderListFragment.class).getChildAt(0), R.id.order_state)));
        assertFalse(activity.isFinishing());
    }
}
