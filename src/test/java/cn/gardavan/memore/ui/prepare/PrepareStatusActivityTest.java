package cn.gardavan.memore.ui.prepare;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen lets the lists lay out every row, so getChildAt finds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PrepareStatusActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void followsThePreparationOfAnExperienceOrder() throws Exception {
        // The order number returned here is what the row and the status screen are matched
        // against.
        String no = BACKEND.addOrder(TestBackend.signIn(), 1, 1, 3, 2);
        BACKEND.addPreparation(no, "已为您预订民宿");
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);
        View row = list(activity, ExperienceOrderListFragment.class).getChildAt(0);
        assertEquals("已为您预订民宿", text(row, R.id.prepare));
        row.findViewById(R.id.prepare).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareStatusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(no, intent.getStringExtra("order_number"));

        PrepareStatusActivity screen = Robolectric.buildActivity(PrepareStatusActivity.class, intent).setup().get();
        RecyclerView steps = (RecyclerView) screen.findViewById(R.id.recycler);
        // The first step exists without addPreparation; the added step follows it, giving two
        // steps.
        waitFor(() -> steps.getChildCount() == 2);
        assertEquals("已收到您的订单，正在为您安排行程", text(steps.getChildAt(0), R.id.title));
        assertEquals("已为您预订民宿", text(steps.getChildAt(1), R.id.title));
    }
}
