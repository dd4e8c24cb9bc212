/*
 * Tests the refund request screen reached from the order list, using orders the backend creates
 * directly. The first test uploads a picked photo, submits, and checks the order's after-sale
 * record on the server. The second walks the amount and reason checks in order, shows that a
 * zero-price order is refused before the screen opens, and that a refused submission keeps the
 * screen open.
 */
package cn.gardavan.memore.ui.after_sale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.signInWithAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AfterSaleActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** taps the list row's button and opens the after-sale screen it starts */
    private static AfterSaleActivity open(OrderListActivity activity, View button) {
        // getNextStartedActivity takes the intent the tap queued, and building the activity from
        // it passes the order's extras along.
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AfterSaleActivity.class, intent).setup().get();
    }

    /**
     * Both fields are set on every call, so an empty string clears a previous value.
     */
    private static void commit(AfterSaleActivity screen, String money, String why) throws Exception {
        ((EditText) screen.findViewById(R.id.money)).setText(money);
        ((EditText) screen.findViewById(R.id.why)).setText(why);
        screen.findViewById(R.id.commit).performClick();
        waitFor(() -> true); // ButterKnife's debounce
    }

    /**
     * The orders for a type come back as a JSON array string in returnData, and the first entry is
     * taken.
     */
    private static JSONObject firstOrder(String token, int type) throws Exception {
        return JSON.parseArray(post("/API/Account/GetOrderInfoByType", token, "type", String.valueOf(type), "pageIndex", "1")
                .getString("returnData")).getJSONObject(0);
    }

    @Test
    public void requestsARefundWithAPhoto() throws Exception {
        String token = signInWithAddress();
        BACKEND.addOrder(token, 2, 1, 3, 2);
        OrderListActivity activity = OrderDetailActivityTest.orderList(1);
        // The first row's first action button leads to the refund screen.
        ViewGroup actions = (ViewGroup) list(activity, TasteOrderFragment.class).getChildAt(0).findViewById(R.id.actionLayout);
        AfterSaleActivity screen = open(activity, actions.getChildAt(0));
        assertEquals("退款总金额不得超过 178.00 元", ((EditText) screen.findViewById(R.id.money)).getHint().toString());

        // Writes a 320×320 PNG into the screen's cache directory to use as the picked photo.
        File picked = new File(screen.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB), "png", picked);
        screen.findViewById(R.id.image1).performClick();
        // The image tap starts a picker, and the test answers it with RESULT_OK and the file path
        // in the select_result list.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        ViewGroup images = (ViewGroup) screen.findViewById(R.id.image_layout);
        // Waits for a second child in the image row once the upload is done; the first child's tag
        // then holds the uploaded image's URL.
        waitFor(() -> images.getChildCount() == 2);
        assertTrue(String.valueOf(images.getChildAt(0).getTag()).contains("/upload/"));
        // a photo within 400×800 goes up at its own size
        assertEquals(320, ImageIO.read(new URL(String.valueOf(images.getChildAt(0).getTag()))).getWidth());

        commit(screen, "100", "不想要了");
        waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("申请已提交，请等待审核"));
        // Checks the server recorded the request: Status in the order's ReturnData is 1.
        assertEquals(1, firstOrder(token, 2).getJSONObject("ReturnData").getIntValue("Status"));
    }

    @Test
    public void checksTheAmountAndReasonAndRefusesAZeroPrice() throws Exception {
        String token = TestBackend.signIn();
        BACKEND.addOrder(token, 1, 1, 2, 1); // experience 2 costs nothing
        BACKEND.addOrder(token, 1, 1, 1, 1);
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);
        android.support.v7.widget.RecyclerView rows = list(activity, ExperienceOrderListFragment.class);

        // Row 1 holds the zero-price order here, and its refund button only shows a toast and
        // starts nothing.
        rows.getChildAt(1).findViewById(R.id.negative).performClick();
        assertTrue(ShadowToast.showedToast("当前支付金额为0，不能申请退款"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        AfterSaleActivity screen = open(activity, rows.getChildAt(0).findViewById(R.id.negative));
        // The checks report one at a time in this order: empty amount, malformed amount, amount
        // above the total, missing reason; 418 is above the total and 417 is not.
        commit(screen, "", "");
        assertTrue(ShadowToast.showedToast("请输入退款金额"));
        commit(screen, ".", "");
        assertTrue(ShadowToast.showedToast("输入格式错误"));
        commit(screen, "418", "");
        assertTrue(ShadowToast.showedToast("退款金额不能大于总金额"));
        commit(screen, "417", "");
        assertTrue(ShadowToast.showedToast("请输入退款原因"));
        commit(screen, "0", "不想要了"); // refused by the service: the screen stays open
        // The service's refusal is reported with the same toast as an empty amount.
        waitFor(() -> "请输入退款金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // No after-sale record was created for the order.
        assertNull(firstOrder(token, 1).get("ReturnData"));
    }
}
