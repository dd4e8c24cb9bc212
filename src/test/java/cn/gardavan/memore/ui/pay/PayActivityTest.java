/*
 * Drives PayActivity from a freshly submitted order, through the channel dialog, to
 * PayResultActivity, reusing CreateOrderActivityTest's helpers to build the order. pay signs in
 * and keeps the token in the field so each test can query the backend afterwards. It then submits
 * a one-item cart without deducting from the fund and taps the given channel in the dialog. The
 * test that expects success sets PayHelper.nextPayPaid to true first; the other sets nothing and
 * expects failure.
 */
package cn.gardavan.memore.ui.pay;

import android.app.Dialog;
import android.content.Intent;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.order_create.CreateOrderActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;

import com.alibaba.fastjson.JSON;
import com.leeiidesu.paymodule.PayHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_create.CreateOrderActivityTest.addAddress;
import static cn.gardavan.memore.ui.order_create.CreateOrderActivityTest.next;
import static cn.gardavan.memore.ui.order_create.CreateOrderActivityTest.openFromCart;
import static cn.gardavan.memore.ui.order_create.CreateOrderActivityTest.text;
import static cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private String token;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** submits a cart of one apron (168 + 12 freight to Hangzhou) and pays it through the chosen channel */
    private PayResultActivity pay(int channel) throws Exception {
        token = TestBackend.signIn();
        // The fund of 50 only lets openFromCart's fund wait for "50.00" finish; no deduction is
        // typed, so the price stays at the full 180.00.
        TestBackend.BACKEND.setFund(token, 50);
        addAddress(token, "张三", "33", "3301", "330106");
        CreateOrderActivity order = openFromCart(token, "4");
        waitFor(() -> "运费：￥12".equals(text(order, R.id.freight)));
        click(order.findViewById(R.id.btn));
        waitFor(order::isFinishing);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next(order, PayActivity.class)).setup().get();
        assertEquals("¥180.00", text(pay, R.id.price));

        click(pay.findViewById(R.id.btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // channel is the id of a view in the dialog, R.id.alipay or R.id.weixin.
        click(dialog.findViewById(channel));
        waitFor(pay::isFinishing);
        return Robolectric.buildActivity(PayResultActivity.class, next(pay, PayResultActivity.class)).setup().get();
    }

    @Test
    public void anUnpaidPaymentShowsTheFailure() throws Exception {
        PayResultActivity result = pay(R.id.alipay);
        assertEquals("支付失败", text(result, R.id.pay_result));
        assertEquals("支付宝支付", text(result, R.id.pay_mode_title));
        assertEquals("亚麻围裙\n", text(result, R.id.name));
        assertEquals("×1", text(result, R.id.count));
        assertEquals("¥180.00", text(result, R.id.price));
        // The cart is empty even though the payment failed, because submitting the order already
        // cleared it.
        assertEquals(0, JSON.parseArray(post("/Api/Store/GetShoppingCarList", token).getString("returnData")).size());
    }

    @Test
    public void aPaidPaymentShowsSuccessAndOpensTheOrder() throws Exception {
        // Set before pay, so the payment made through the weixin channel reports success.
        PayHelper.nextPayPaid = true;
        PayResultActivity result = pay(R.id.weixin);
        assertEquals("支付成功", text(result, R.id.pay_result));
        assertEquals("微信支付", text(result, R.id.pay_mode_title));

        click(result.findViewById(R.id.btn_complete_pay));
        Intent detail = next(result, OrderDetailActivity.class);
        // The intent marks a goods order (orderType 2) and carries its id in intentId, which the
        // backend query below uses.
        assertEquals(2, detail.getIntExtra("orderType", 0));
        String id = String.valueOf(detail.getIntExtra("intentId", 0));
        waitFor(() -> JSON.parseObject(post("/api/account/getcommodityorderdetial", token, "id", id) // the payment service told the backend
                .getString("returnData")).getIntValue("OrderStatus") == 1);
        assertTrue(result.isFinishing());
    }
}
