/*
 * Checks what OrderDetailActivity shows for orders the test backend creates, reaching it the way a
 * user does. orderList opens OrderListActivity on a tab, openFirst taps the first row and builds
 * the detail from the intent that tap started, and rows flattens the detail's visible texts into
 * one '|'-separated string. Tests assert with contains on that string, so each check names a run
 * of adjacent texts rather than exact positions. The list, taste-order and create-order tests also
 * use orderList, openFirst and rows.
 */
package cn.gardavan.memore.ui.order_detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.signInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // every row of a detail on screen
public class OrderDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** opens the order list on a tab */
    public static OrderListActivity orderList(int position) {
        // The position extra selects the tab: callers pass 0 for experience orders and 1 for goods
        // orders.
        return Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("position", position)).setup().get();
    }

    /** taps the first row of the list and opens the detail it starts */
    public static OrderDetailActivity openFirst(OrderListActivity activity, RecyclerView list) {
        // Only child 0 is tapped, so callers must arrange for the order they want to be listed
        // first.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /** the detail's rows, once loaded, as the texts they show */
    public static String rows(OrderDetailActivity detail, String expected) throws Exception {
        RecyclerView recycler = (RecyclerView) detail.findViewById(R.id.recycler);
        // An array because the lambda cannot assign a local; it keeps the last texts seen so that
        // a timeout can report them.
        String[] shown = new String[1];
        try {
            waitFor(() -> {
                StringBuilder s = new StringBuilder();
                // The string is rebuilt on every poll, so rows that bind late are picked up.
                for (int i = 0; i < recycler.getChildCount(); i++) texts(recycler.getChildAt(i), s);
                shown[0] = s.toString();
                return shown[0].contains(expected);
            });
        } catch (AssertionError e) {
            // The timeout's AssertionError is rethrown with the last texts as its message and the
            // original as its cause.
            throw new AssertionError(shown[0], e);
        }
        return shown[0];
    }

    /**
     * Walks depth first and stops at any view that is not VISIBLE, so hidden views and all their
     * children add nothing; each text is followed by '|', which is why expected strings end with
     * it.
     */
    private static void texts(View v, StringBuilder s) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), s);
    }

    @Test
    public void showsTheExperienceOrder() throws Exception {
        String token = signInWithAddress();
        // The rows below show what these arguments produce: an experience order (1) that is paid
        // (1), for experience 1, 胡同里的老北京, with 2 people.
        String no = BACKEND.addOrder(token, 1, 1, 1, 2);
        OrderListActivity activity = orderList(0);
        OrderDetailActivity detail = openFirst(activity, list(activity, ExperienceOrderListFragment.class));

        String shown = rows(detail, "实付金额");
        assertTrue(shown, shown.contains("已收到您的订单，正在为您安排行程|"));
        assertTrue(shown, shown.contains("订单号：" + no + "|已支付|"));
        assertTrue(shown, shown.contains("胡同里的老北京|￥298.0|共2人|"));
        assertTrue(shown, shown.contains("申请退款|联系客服|"));
        assertTrue(shown, shown.contains("联系人：出行人1|13800000001|"));
        assertTrue(shown, shown.contains("出行人：出行人2|"));
        assertTrue(shown, shown.contains("旅拍小视频|境外保险|"));
        assertTrue(shown, shown.contains("实付金额：￥834.0|"));

        // Tapping the experience name opens its ExperienceDetailActivity with intentId 1, the same
        // experience the order was created for.
        StartTest.tap(detail.findViewById(R.id.recycler), "胡同里的老北京");
        assertEquals(1, StartTest.started(detail, ExperienceDetailActivity.class).getIntExtra("intentId", 0));
    }

    @Test
    public void showsTheShippedGoodsOrder() throws Exception {
        String token = signInWithAddress();
        String no = BACKEND.addOrder(token, 2, 1, 3, 2);
        // Shipping with a carrier and waybill turns the order to "待收货" and puts the waybill ahead
        // of the consignee in the detail.
        BACKEND.shipOrder(no, "顺丰", "SF1001");
        OrderListActivity activity = orderList(1);
        OrderDetailActivity detail = openFirst(activity, list(activity, TasteOrderFragment.class));

        String shown = rows(detail, "实付金额");
        assertTrue(shown, shown.contains("运单号：SF1001|张三|13812345678|"));
        assertTrue(shown, shown.contains("订单号：" + no + "|待收货|"));
        assertTrue(shown, shown.contains("联系客服|确认收货|"));
        assertTrue(shown, shown.contains("运费：￥0.0|"));
    }

    @Test
    public void anOrderGoneSinceTheListShowsTheRetryRow() throws Exception {
        String token = signInWithAddress();
        BACKEND.addOrder(token, 2, 0, 3, 1);
        OrderListActivity activity = orderList(1);
        RecyclerView list = list(activity, TasteOrderFragment.class);
        // Takes the id of the first goods order on page 1 and deletes it on the server after the
        // list has loaded, so the list still shows a row whose detail request finds nothing.
        int id = com.alibaba.fastjson.JSON.parseArray(post("/API/Account/GetOrderInfoByType", token, "type", "2", "pageIndex", "1")
                .getString("returnData")).getJSONObject(0).getIntValue("Id");
        post("/API/Account/DelCommodityOrder", token, "id", String.valueOf(id));

        String shown = rows(openFirst(activity, list), "重新加载");
        assertTrue(shown, shown.contains("订单不存在|重新加载|"));
    }
}
