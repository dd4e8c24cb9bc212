/*
 * Drives the goods checkout end to end under Robolectric against the test backend. openFromCart
 * adds cart lines over the API, walks from a product page to the cart and then into
 * CreateOrderActivity, and the two tests go on to exercise the fund deduction, address and freight
 * changes, and submission. The static detail and cart fields keep the activities that openFromCart
 * built, so a test can check after ordering that the cart finished and the product page's badge
 * was hidden. next, text, price and typeFund are shared helpers, and PayActivityTest also reuses
 * openFromCart, addAddress, next and text.
 */
package cn.gardavan.memore.ui.order_create;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.address.AddressListActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.order_list.OrderListActivityTest;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.pay.PayActivity;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {
    private static GoodsDetailActivity detail;
    private static ShoppingCartActivity cart;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * Only the name and the three region ids vary between calls, and the tests rely on the freight
     * these regions produce: district 330106 shows "运费：￥12" and 110105 shows "运费：包邮".
     */
    public static void addAddress(String token, String name, String province, String city, String district) throws Exception {
        post("/api/District/AddAddress", token, "Consignee", name, "PhoneNo", "13812345678", "PostCode", "",
                "ShipAddress", "一号", "ProvinceModelId", province, "CityModelId", city, "RegionId", district);
    }

    /** a product page, its cart icon, the cart with every line selected, then "下单" */
    public static CreateOrderActivity openFromCart(String token, String... goods) throws Exception {
        // Each id is one AddShoppingCar call, so posting an id again raises that line's quantity
        // instead of adding a line; the first test posts id 3 beforehand and gets 竹编饭篮 ×2.
        for (String id : goods) post("/api/Store/AddShoppingCar", token, "id", id);
        detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("intentId", 5)).setup().get();
        TextView badge = (TextView) detail.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.cart_num);
        // The badge counts cart lines, not units: with id 3 posted twice and id 5 once, this still
        // waits for "2".
        waitFor(() -> String.valueOf(goods.length).equals(badge.getText().toString()));
        click(detail.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.shopping_cart));
        // The cart is built from the intent the cart icon started, so a tap that started anything
        // else fails in next rather than later.
        cart = Robolectric.buildActivity(ShoppingCartActivity.class, next(detail, ShoppingCartActivity.class)).setup().get();
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recycler)).getChildCount() == goods.length);
        // Selecting all before settlement puts every cart line into the order.
        click(cart.findViewById(R.id.all_select));
        click(cart.findViewById(R.id.settlement));
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, next(cart, CreateOrderActivity.class)).setup().get();
        // Polls until the order page shows the user's fund; the two accepted texts are the only
        // fund values callers pass to setFund, 50 and 1000, so a caller using another fund must
        // add its value here.
        waitFor(() -> "50.00".equals(text(order, R.id.tv_fund)) || "1000.00".equals(text(order, R.id.tv_fund)));
        return order;
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each started intent
     * can be read only once and calls must follow the order of the starts.
     */
    public static Intent next(android.app.Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the payable total from the CreateOrderFragment's priceText field, which requires that
     * fragment to be the one in R.id.content.
     */
    static String price(CreateOrderActivity order) {
        return ((CreateOrderFragment) order.getSupportFragmentManager().findFragmentById(R.id.content)).priceText.getText().toString();
    }

    /**
     * The wait's condition is already true, so it is kept only for what waitFor does while
     * waiting, which the following asserts on toasts and price count on.
     */
    static void typeFund(CreateOrderActivity order, String amount) throws Exception {
        ((TextView) order.findViewById(R.id.et_fund)).setText(amount);
        waitFor(() -> true);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // both order rows on screen
    public void picksAnAddressUsesTheFundAndOpensPayWithTheRealTotal() throws Exception {
        String token = TestBackend.signIn();
        BACKEND.setFund(token, 50);
        addAddress(token, "张三", "33", "3301", "330106");
        addAddress(token, "李四", "11", "1101", "110105");
        post("/api/Store/AddShoppingCar", token, "id", "3");
        CreateOrderActivity order = openFromCart(token, "3", "5"); // two lines: 竹编饭篮 ×2, 植物染方巾 ×1
        RecyclerView recycler = (RecyclerView) order.findViewById(R.id.recycler);
        // Once the first address's freight reply arrives, the price is the goods subtotal 277.50
        // plus 12 freight, the ¥289.50 asserted below.
        waitFor(() -> "运费：￥12".equals(text(order, R.id.freight)));
        assertEquals("张三", ((TextView) recycler.getChildAt(0).findViewById(R.id.receiver_name)).getText().toString());
        assertEquals("¥289.50", price(order));

        // Trace: 60 exceeds the fund of 50 and gives the shortage toast, "2x" is not a number, 20
        // is accepted so 289.50 − 20 = 269.50, and clearing the box restores 289.50.
        typeFund(order, "60");
        assertEquals("可用金额不足", ShadowToast.getTextOfLatestToast());
        typeFund(order, "2x");
        assertEquals("输入格式错误", ShadowToast.getTextOfLatestToast());
        typeFund(order, "20");
        assertEquals("¥269.50", price(order));
        typeFund(order, ""); // cleared: nothing deducted
        assertEquals("¥289.50", price(order));
        typeFund(order, "20");

        // Child 0 of the order recycler is the address row; the list it opens shows three rows for
        // the two saved addresses, with 李四 at index 1.
        click(recycler.getChildAt(0));
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, next(order, AddressListActivity.class)).setup().get();
        RecyclerView addresses = (RecyclerView) list.findViewById(R.id.recycler);
        waitFor(() -> addresses.getChildCount() == 3);
        click(addresses.getChildAt(1));
        // Picking 李四 makes shipping free, so the total drops by the 12 freight: 269.50 − 12 =
        // 257.50, with the typed deduction of 20 still applied.
        waitFor(() -> "运费：包邮".equals(text(order, R.id.freight)));
        assertEquals("李四", ((TextView) recycler.getChildAt(0).findViewById(R.id.receiver_name)).getText().toString());
        assertEquals("¥257.50", price(order)); // the new freight keeps the typed deduction

        // Submitting finishes the order page and starts PayActivity with 257.5; the backend then
        // shows the cart emptied, the fund at 50 − 20 = 30.00 and a payment amount equal to the
        // page's total.
        click(order.findViewById(R.id.btn));
        waitFor(order::isFinishing);
        Intent pay = next(order, PayActivity.class);
        assertEquals(257.5f, pay.getFloatExtra("totalprice", 0), 0.001f);
        String orderNo = pay.getStringExtra("order_number");
        JSONArray cartLines = JSON.parseArray(post("/API/Store/GetShoppingCarList", token).getString("returnData"));
        assertEquals(0, cartLines.size());
        assertEquals("30.00", post("/Api/Account/getFundOver", token).getString("returnData"));
        assertEquals(257.5, JSON.parseObject(post("/Api/Pay/CreatePayData", token, "channel", "wx", "orderNo", orderNo)
                .getString("returnData")).getDoubleValue("Amount"), 0.001);
        // Placing the order also finishes the cart and hides the product page's badge, both built
        // earlier in openFromCart.
        assertTrue(cart.isFinishing());
        assertEquals(View.GONE, detail.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.cart_num).getVisibility());

        // an order a product, each with its own count and price
        OrderListActivity orders = OrderDetailActivityTest.orderList(1);
        RecyclerView rows = OrderListActivityTest.list(orders, TasteOrderFragment.class);
        waitFor(() -> rows.getChildCount() == 2);
        // The per-line totals 99.5 + 158.0 = 257.5 add up to the amount paid.
        assertEquals("植物染方巾|×1|共1件|￥99.5", row(rows.getChildAt(0)));
        assertEquals("竹编饭篮|×2|共2件|￥158.0", row(rows.getChildAt(1)));
    }

    /**
     * Joins a goods row's name, count, item count and total with '|' so one assert checks the
     * whole row.
     */
    private static String row(View row) {
        return OrderListActivityTest.text(row, R.id.goodsName) + "|" + OrderListActivityTest.text(row, R.id.goodsNumber) + "|"
                + OrderListActivityTest.text(row, R.id.goods_count) + "|" + OrderListActivityTest.text(row, R.id.total_price);
    }

    @Test
    public void checksTheAddressAndTheFundAndAFullyFundedOrderNeedsNoPayment() throws Exception {
        String token = TestBackend.signIn();
        BACKEND.setFund(token, 1000);
        CreateOrderActivity order = openFromCart(token, "5");
        click(order.findViewById(R.id.btn));
        // Without an address, the submit button only toasts.
        assertEquals("选择收货人", ShadowToast.getTextOfLatestToast());
        typeFund(order, "100");
        // 100 is below the fund of 1000, so this toast comes from a different check than the
        // 60-over-50 case in the first test.
        assertEquals("可抵扣金额超出预付金额", ShadowToast.getTextOfLatestToast());
        order.finish();

        // A fresh sign-in gives a new token, with its own fund and address, for the second half.
        token = TestBackend.signIn();
        BACKEND.setFund(token, 1000);
        addAddress(token, "王五", "33", "3301", "330106");
        order = openFromCart(token, "5");
        // An effectively final copy for the lambdas, since order was reassigned.
        CreateOrderActivity shown = order;
        waitFor(() -> "运费：￥12".equals(text(shown, R.id.freight))); // the freight reply has set the price
        // 111.5 is the whole payable total, the 99.5 item plus 12 freight, so the price drops to
        // ¥0.00.
        typeFund(order, "111.5");
        assertEquals("¥0.00", price(order));
        click(order.findViewById(R.id.btn));
        waitFor(shown::isFinishing);
        assertEquals("商品购买成功", ShadowToast.getTextOfLatestToast());
        // A fully funded order starts no activity, PayActivity included, and the fund falls to
        // 1000 − 111.5 = 888.50.
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals("888.50", post("/Api/Account/getFundOver", token).getString("returnData"));
    }
}
