/*
 * Exercises OrderListActivity's two tabs, experience orders in ExperienceOrderListFragment and
 * goods orders in TasteOrderFragment, against orders seeded through the test backend. list finds a
 * tab's RecyclerView among the child fragments of the fragment in R.id.content and waits until it
 * has rows; text and actions read a row, and signInWithAddress gives each test a fresh account
 * with a delivery address. The detail, taste-order and create-order tests share these helpers. The
 * tests cover row contents and buttons, paging after a failed request, the empty state, cancelling
 * and deleting, and starting payment.
 */
package cn.gardavan.memore.ui.order_list;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;
import cn.gardavan.memore.ui.pay.PayActivity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // every row of a list on screen
public class OrderListActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** signs in, with an address for goods orders */
    public static String signInWithAddress() throws Exception {
        // The consignee name and phone reappear in shipped goods details as "张三|13812345678|".
        String token = TestBackend.signIn();
        post("/api/District/AddAddress", token, "Consignee", "张三", "PhoneNo", "13812345678", "PostCode", "310000",
                "ShipAddress", "文三路1号", "ProvinceModelId", "33", "CityModelId", "3301", "RegionId", "330106");
        return token;
    }

    /** the order list of the given tab's fragment, once it has rows */
    public static RecyclerView list(OrderListActivity activity, Class<? extends Fragment> tab) throws Exception {
        // An array so the lambda can set it; since the loop does not stop at a match, a later
        // fragment of the same class replaces an earlier one.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
                // Fragments with no view yet are skipped, so the wait continues until the tab has
                // been created.
                if (tab.isInstance(f) && f.getView() != null) found[0] = (RecyclerView) f.getView().findViewById(R.id.recycler);
            }
            // Any child counts, including a lone empty-state row, which is how the empty-list
            // tests get hold of that row.
            return found[0] != null && found[0].getChildCount() > 0;
        });
        return found[0];
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** the texts of a goods row's action buttons */
    public static String actions(View row) {
        // Joins the labels of every child of actionLayout with commas, with no visibility check,
        // unlike OrderDetailActivityTest.rows; a child that is not a TextView would fail the cast.
        ViewGroup layout = (ViewGroup) row.findViewById(R.id.actionLayout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) s.append(i == 0 ? "" : ",").append(((TextView) layout.getChildAt(i)).getText());
        return s.toString();
    }

    /**
     * Reaches the list the way a user does, from MainActivity's order button, and asserts that the
     * click started OrderListActivity.
     */
    private static OrderListActivity openFromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.order).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheOrdersOfEachTabWithTheirButtons() throws Exception {
        String token = signInWithAddress();
        // The experience order has status 0 and the goods order status 1, which give the "待支付" and
        // "待发货" rows asserted below.
        String experience = BACKEND.addOrder(token, 1, 0, 1, 2);
        String goods = BACKEND.addOrder(token, 2, 1, 3, 2);
        OrderListActivity activity = openFromMine();

        View row = list(activity, ExperienceOrderListFragment.class).getChildAt(0);
        assertEquals("订单号：" + experience, text(row, R.id.orderId));
        assertEquals("胡同里的老北京", text(row, R.id.name));
        assertEquals("待支付", text(row, R.id.order_state));
        assertEquals("共2人", text(row, R.id.count));
        assertEquals("￥834.0", text(row, R.id.total_price));
        assertEquals("取消订单", text(row, R.id.negative));
        assertEquals("支付", text(row, R.id.positive));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        row = list(activity, TasteOrderFragment.class).getChildAt(0);
        assertEquals("订单号：" + goods, text(row, R.id.orderId));
        assertEquals("待发货", text(row, R.id.order_state));
        assertEquals("共2件", text(row, R.id.goods_count));
        assertEquals("申请退款,联系客服,提醒发货", actions(row));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the list scrolls on to its next page
    public void aNextPageThatFailedLoadsOnTheNextScroll() throws Exception {
        String token = signInWithAddress();
        // Eleven orders of each kind are one more than the 10 that nextPageAfterAFailure waits for
        // on the first page, so the second page brings exactly one.
        for (int i = 0; i < 11; i++) {
            BACKEND.addOrder(token, 1, 0, 2, 1); // experience 2, whose places no sign-up test counts on
            BACKEND.addOrder(token, 2, 0, 3, 1);
        }
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);
        nextPageAfterAFailure(list(activity, ExperienceOrderListFragment.class));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        nextPageAfterAFailure(list(activity, TasteOrderFragment.class));
    }

    private static void nextPageAfterAFailure(RecyclerView list) throws Exception {
        // Waits for the full first page before arranging the failure, so the request that fails is
        // the one for page 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        BACKEND.failNext("/API/Account/GetOrderInfoByType");
        // Clears earlier toasts so that only this failure can satisfy the toast wait below.
        ShadowToast.reset();
        // Scrolling far past the end asks for the next page, which fails and toasts.
        list.scrollBy(0, 100000);
        waitFor(() -> ShadowToast.showedToast("服务繁忙，请稍后再试"));
        // A small scroll back and another to the end must send the request again; the count
        // reaching 11 is the one order on page 2.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void emptyGoodsListLeadsToTheTasteTab() throws Exception {
        // A fresh account with no orders, so the goods tab shows only its empty-state row.
        TestBackend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.order).performClick();
        // The intent started by the order button gets position 1 added, so the list opens on the
        // goods tab.
        Intent intent = shadowOf(main).getNextStartedActivity().putExtra("position", 1);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();

        // In the empty row, child 1 is the message and child 2 the button; these indices follow
        // the row's layout.
        ViewGroup empty = (ViewGroup) list(activity, TasteOrderFragment.class).getChildAt(0);
        assertEquals("真的一个都不喜欢吗(°ー°〃)", ((TextView) empty.getChildAt(1)).getText().toString());
        empty.getChildAt(2).performClick();
        // The button moves MainActivity's pager to page 3 and finishes the order list; main is
        // still alive in the test, so its pager can be read.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem() == 3);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelsFromTheListAndDeletesFromTheDetail() throws Exception {
        String token = signInWithAddress();
        // Two experience orders with statuses 0 and 1 and one goods order with status 4, so the
        // experience tab has two rows.
        String experience = BACKEND.addOrder(token, 1, 0, 1, 1);
        BACKEND.addOrder(token, 1, 1, 3, 1);
        String goods = BACKEND.addOrder(token, 2, 4, 3, 1);
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);

        RecyclerView experiences = list(activity, ExperienceOrderListFragment.class);
        assertEquals(2, experiences.getChildCount());
        // The order added first is at index 1, which is why its status is gone once the dialog is
        // confirmed.
        experiences.getChildAt(1).findViewById(R.id.negative).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你确定要删除该订单吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> experiences.getChildCount() == 1);
        assertTrue(ShadowToast.showedToast("取消成功!"));
        // orderStatus returns null once the backend no longer has the order.
        assertNull(BACKEND.orderStatus(experience));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The status 4 goods order shows delete, return and service actions in the detail, and the
        // first of them, once confirmed, deletes the order and closes the detail.
        OrderDetailActivity detail = OrderDetailActivityTest.openFirst(activity, list(activity, TasteOrderFragment.class));
        OrderDetailActivityTest.rows(detail, "删除订单|申请退货|联系客服|");
        ((ViewGroup) detail.findViewById(R.id.actionLayout)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertNull(BACKEND.orderStatus(goods));
        // After the delete, the goods list's first row must turn into the empty-state row; the
        // instanceof check protects the cast while an order row is still shown.
        RecyclerView goodsList = list(activity, TasteOrderFragment.class);
        waitFor(() -> ((ViewGroup) goodsList.getChildAt(0)).getChildAt(1) instanceof TextView
                && "真的一个都不喜欢吗(°ー°〃)".equals(((TextView) ((ViewGroup) goodsList.getChildAt(0)).getChildAt(1)).getText().toString()));
    }

    @Test
    public void paysAnUnpaidOrderFromTheListOrTheDetail() throws Exception {
        // One unpaid experience order for 2 people, with a total of 834.
        String no = BACKEND.addOrder(TestBackend.signIn(), 1, 0, 1, 2);
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);
        View row = list(activity, ExperienceOrderListFragment.class).getChildAt(0);
        row.performClick();
        // The detail intent is read straight after the row click, because getNextStartedActivity
        // removes intents in the order they were started; this leaves the pay intent as the next
        // one.
        Intent toDetail = shadowOf(activity).getNextStartedActivity();

        row.findViewById(R.id.positive).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(no, pay.getStringExtra("order_number"));
        assertEquals(834f, pay.getFloatExtra("totalprice", 0), 0);

        // The detail is built from the intent saved earlier, and its pay button must pass the same
        // order number and total as the list's.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        OrderDetailActivityTest.rows(detail, "取消订单|支付|");
        detail.findViewById(R.id.positive).performClick();
        pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(no, pay.getStringExtra("order_number"));
        assertEquals(834f, pay.getFloatExtra("totalprice", 0), 0);
    }
}
