/*
 * Follows a confirmed, refund-approved order through the return flow. The test builds the order
 * state by direct TestBackend calls, then taps the order list's waybill action and fills in the
 * return shipment on InputExpressActivity. It checks that the list moves to the returning state.
 * Finally it opens the order detail, where the tracking line still opens ExpressActivity with the
 * original outbound waybill.
 */
package cn.gardavan.memore.ui.express;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;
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
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.actions;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.signInWithAddress;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-tall screen gives RecyclerView room to lay out its rows, because it only has child
 * views for rows within its height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InputExpressActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void returnsGoodsWithAWaybillAndTracksTheShipment() throws Exception {
        String token = signInWithAddress();
        String no = BACKEND.addOrder(token, 2, 1, 3, 1);
        // SF3003 is the outbound waybill. The test later expects it, not the return waybill, on
        // the detail screen.
        BACKEND.shipOrder(no, "顺丰", "SF3003");
        post("/Api/Store/ConfirmCommodity", token, "orderNo", no);
        // A refund of 89 with isOnlyRefunds "0", approved on the next line, puts the order into
        // the approved-return state that the list shows.
        post("/api/account/ApplyRefunds", token, "money", "89", "note", "尺寸不合适", "orderNo", no, "isOnlyRefunds", "0", "pictures", "");
        BACKEND.approveRefund(no);
        OrderListActivity activity = OrderDetailActivityTest.orderList(1);
        View row = list(activity, TasteOrderFragment.class).getChildAt(0);
        assertEquals("同意退货", text(row, R.id.child_state));
        // The waybill action is the fourth button, so it is reached as child index 3 of
        // actionLayout.
        assertEquals("申请退货,联系客服,立即评价,运单填写", actions(row));

        ((ViewGroup) row.findViewById(R.id.actionLayout)).getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputExpressActivity.class.getName(), intent.getComponent().getClassName());
        InputExpressActivity screen = Robolectric.buildActivity(InputExpressActivity.class, intent).setup().get();
        TextView address = (TextView) screen.findViewById(R.id.address);
        // The return address is loaded from the backend, so the test waits for it before
        // comparing.
        waitFor(() -> address.getText().length() > 0);
        assertEquals("浙江省杭州市西湖区文三路90号 忆物仓库", address.getText().toString());
        assertEquals("忆物售后", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        ((EditText) screen.findViewById(R.id.express_name)).setText("中通");
        ((EditText) screen.findViewById(R.id.express_no)).setText("ZT9009");
        screen.findViewById(R.id.btn_commit).performClick();
        // Submitting closes the screen, and the already open order list must then refresh the row
        // to the returning state.
        waitFor(screen::isFinishing);
        waitFor(() -> "退货中".equals(text(list(activity, TasteOrderFragment.class).getChildAt(0), R.id.child_state)));

        OrderDetailActivity detail = OrderDetailActivityTest.openFirst(activity, list(activity, TasteOrderFragment.class));
        // The detail rows still show the outbound waybill SF3003.
        OrderDetailActivityTest.rows(detail, "运单号：SF3003|");
        ((View) detail.findViewById(R.id.track_number).getParent()).performClick();
        Intent express = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), express.getComponent().getClassName());
        // The tracking line passes the waybill number to ExpressActivity under the key
        // "jsonObject".
        assertEquals("SF3003", express.getStringExtra("jsonObject"));
    }
}
