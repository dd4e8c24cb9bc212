/*
 * Tests the review-writing screen from two entry points: a goods order's action row in the order
 * list, and an experience order's detail screen. Each test creates an order on the test backend,
 * walks the UI to PushEvaluateActivity, and fills in and submits the form with push. It then
 * checks that the list or detail screen refreshes and that the backend reports order status 4. The
 * qualifier gives every test a 360dp by 2000dp screen, so more of each list is laid out as
 * children that can be reached by index.
 */
package cn.gardavan.memore.ui.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivity;
import cn.gardavan.memore.ui.order_detail.OrderDetailActivityTest;
import cn.gardavan.memore.ui.order_experience.ExperienceOrderListFragment;
import cn.gardavan.memore.ui.order_list.OrderListActivity;
import cn.gardavan.memore.ui.order_taste.TasteOrderFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.actions;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.list;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.signInWithAddress;
import static cn.gardavan.memore.ui.order_list.OrderListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PushEvaluateActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * Removes the intent that the given activity started, checks that it targets the review
     * screen, and builds that screen from the same intent so its extras arrive intact.
     */
    private static PushEvaluateActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PushEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PushEvaluateActivity.class, intent).setup().get();
    }

    /** writes the review, with one photo if asked, and sends it */
    private static void push(PushEvaluateActivity screen, String content, boolean photo) throws Exception {
        // R.id.content names the fragment's container in this lookup and the text field inside the
        // form further down; the two lookups differ by their root view.
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        if (photo) {
            // Writes a real 320 by 320 PNG into the cache directory, so the picker result points
            // to a file that exists.
            File picked = new File(screen.getCacheDir(), "picked.png");
            ImageIO.write(new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB), "png", picked);
            // Tapping the first image slot starts the picker; the started intent is then answered
            // with RESULT_OK and the file path under "select_result".
            form.findViewById(R.id.image1).performClick();
            ArrayList<String> paths = new ArrayList<>();
            paths.add(picked.getAbsolutePath());
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", paths));
            // The image row grows to two children once the picked photo is shown.
            waitFor(() -> ((ViewGroup) form.findViewById(R.id.image_layout)).getChildCount() == 2);
        }
        ((EditText) form.findViewById(R.id.content)).setText(content);
        form.findViewById(R.id.push).performClick();
        // Submitting ends with the screen finishing, so callers check the list or detail only
        // after that point.
        waitFor(screen::isFinishing);
    }

    @Test
    public void reviewsAReceivedGoodsOrderFromTheList() throws Exception {
        String token = signInWithAddress();
        // Creates the order on the backend and keeps its number so its status can be read at the
        // end.
        String no = BACKEND.addOrder(token, 2, 3, 3, 1);
        OrderListActivity activity = OrderDetailActivityTest.orderList(1);
        ViewGroup buttons = (ViewGroup) list(activity, TasteOrderFragment.class).getChildAt(0).findViewById(R.id.actionLayout);
        // The third action button in the first order's row opens the review screen.
        buttons.getChildAt(2).performClick();
        PushEvaluateActivity screen = open(activity);
        // "intent_id2" carries 3 here and 1 in the experience test.
        assertEquals(3, screen.getIntent().getIntExtra("intent_id2", 0));

        push(screen, "做工很细", true);
        // After the review, the row's state reads 已完成, its actions change, and the backend status
        // is 4.
        waitFor(() -> "已完成".equals(text(list(activity, TasteOrderFragment.class).getChildAt(0), R.id.order_state)));
        assertEquals("删除订单,申请退货,联系客服", actions(list(activity, TasteOrderFragment.class).getChildAt(0)));
        assertEquals(Integer.valueOf(4), BACKEND.orderStatus(no));
    }

    @Test
    public void reviewsAFinishedExperienceFromItsDetail() throws Exception {
        String no = BACKEND.addOrder(signInWithAddress(), 1, 3, 1, 1);
        OrderListActivity activity = OrderDetailActivityTest.orderList(0);
        // For an experience order, the row's positive button opens the order detail instead of the
        // review screen.
        list(activity, ExperienceOrderListFragment.class).getChildAt(0).findViewById(R.id.positive).performClick();
        Intent toDetail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        // Checks the detail's rows against the expected text before its positive button is tapped.
        OrderDetailActivityTest.rows(detail, "立即评价|");
        detail.findViewById(R.id.positive).performClick();
        PushEvaluateActivity screen = open(detail);
        assertEquals(1, screen.getIntent().getIntExtra("intent_id2", 0));

        push(screen, "向导讲得很好", false);
        // The same detail screen updates after the review, and afterwards the list row shows 已评价.
        OrderDetailActivityTest.rows(detail, "已完成|");
        assertTrue(ShadowToast.showedToast("评价成功"));
        waitFor(() -> "已评价".equals(text(list(activity, ExperienceOrderListFragment.class).getChildAt(0), R.id.order_state)));
        assertEquals(Integer.valueOf(4), BACKEND.orderStatus(no));
    }
}
