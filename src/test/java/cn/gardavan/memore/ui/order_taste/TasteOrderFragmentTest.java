/*
 * Follows one goods order from paid to received. On the goods tab, the reminder action answers
 * differently the second time; after the backend marks the order shipped, the detail's
 * confirm-receipt button moves it to the awaiting-review state. Buttons in both the row's and the
 * detail's actionLayout are picked by index, so the order of the buttons is part of what is
 * tested.
 */
package cn.gardavan.memore.ui.order_taste;

import android.view.ViewGroup;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;
import cn.gardavan.memore.ui.order_list.OrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.signInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TasteOrderFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void remindsShipmentThenConfirmsReceipt() throws Exception {
        String no = BACKEND.addOrder(signInWithAddress(), 2, 1, 3, 1);
        OrderListActivity activity = OrderDetailActivityTest.orderList(1);
        ViewGroup actions = (ViewGroup) list(activity, TasteOrderFragment.class).getChildAt(0).findViewById(R.id.actionLayout);
        // Child 2 is the reminder, the third label in "申请退款,联系客服,提醒发货" for a status 1 goods order;
        // the second tap gets the already-reminded toast.
        actions.getChildAt(2).performClick();
        waitFor(() -> ShadowToast.showedToast("已提醒卖家尽快发货"));
        actions.getChildAt(2).performClick();
        waitFor(() -> ShadowToast.showedToast("已提醒过卖家，请耐心等待"));

        BACKEND.shipOrder(no, "顺丰", "SF2002");
        // The list is looked up again and the detail opened only after shipping, so the detail
        // loads the shipped state.
        OrderDetailActivity detail = OrderDetailActivityTest.openFirst(activity, list(activity, TasteOrderFragment.class));
        OrderDetailActivityTest.rows(detail, "待收货|");
        ViewGroup buttons = (ViewGroup) detail.findViewById(R.id.actionLayout);
        assertEquals("确认收货", ((android.widget.TextView) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        String shown = OrderDetailActivityTest.rows(detail, "申请退货|联系客服|立即评价|");
        assertTrue(shown, shown.contains("|待评价|"));
        assertTrue(ShadowToast.showedToast("确认收货成功"));
        // Confirming receipt leaves the order at backend status 3.
        assertEquals(Integer.valueOf(3), BACKEND.orderStatus(no));
    }
}
