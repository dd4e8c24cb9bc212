/*
 * Tests the product detail screen against TestBackend. Its views live in the fragment at
 * R.id.content and are reached through view. The screen counts as loaded once content_group is
 * visible. click taps and then runs the looper, and next pops the next started activity and checks
 * its target. The tests cover the product's pages, collecting and following with the backend state
 * checked, signed-out taps that lead to login, the cart badge, and the cart icon of a product
 * opened from the cart.
 */
package cn.gardavan.memore.ui.goods;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivity;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** opens a product as the home tabs do (intentId) and waits for its data */
    static GoodsDetailActivity open(Intent intent) throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View group = view(activity, R.id.content_group);
        // content_group turns visible only after the product data is shown.
        waitFor(() -> group.getVisibility() == View.VISIBLE);
        return activity;
    }

    static <T extends View> T view(GoodsDetailActivity activity, int id) {
        // The cast goes unchecked to the caller's type, so a wrong type throws ClassCastException
        // where the result is assigned.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(id);
    }

    /** a tap, then the main looper runs (ButterKnife's debounce re-enables clicks through a post) */
    static void click(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }

    private static Intent next(GoodsDetailActivity activity, Class<?> expected) {
        // Each call removes the started intent it returns, so successive calls check successive
        // starts in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheProductAndOpensItsPages() throws Exception {
        GoodsDetailActivity activity = open(new Intent().putExtra("intentId", 1));
        assertEquals("青瓷茶杯", ((TextView) view(activity, R.id.name)).getText().toString());
        assertEquals("青瓷茶杯", ((TextView) view(activity, R.id.name2)).getText().toString());
        assertTrue(((TextView) view(activity, R.id.price)).getText().toString().contains("128"));
        assertEquals("林木", ((TextView) view(activity, R.id.desginer_name)).getText().toString());
        assertEquals("让日用之器回到手的温度。", ((TextView) view(activity, R.id.idea)).getText().toString());
        // The not-evaluated layout is shown and the second article is hidden.
        assertEquals(View.VISIBLE, view(activity, R.id.not_evaluate_layout).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.article2_layout).getVisibility());
        assertEquals("泥与火：景德镇手记", ((TextView) view(activity, R.id.title1)).getText().toString());

        click(view(activity, R.id.article_layout));
        next(activity, ArticleDetailActivity.class);
        click(view(activity, R.id.designer_layout));
        assertEquals(1, next(activity, DesignerActivity.class).getIntExtra("intentId", 0));
        click(view(activity, R.id.return_policy));
        Intent page = next(activity, SimpleExhibitionActivity.class);
        assertEquals("退换政策", page.getStringExtra("titleName"));
        assertTrue(page.getStringExtra("content_text").contains("签收后7天内"));
        click(view(activity, R.id.product_information));
        assertEquals("材质：青瓷；尺寸：直径8厘米", next(activity, SimpleExhibitionActivity.class).getStringExtra("content_text"));
        click(view(activity, R.id.special_note));
        assertEquals("手工制品，釉色略有差异", next(activity, SimpleExhibitionActivity.class).getStringExtra("content_text"));
        click(view(activity, R.id.contact_us));
        // Contact-us dials a number rather than starting an app screen.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());
    }

    @Test
    public void collectsAndFollowsWhenSignedIn() throws Exception {
        String token = TestBackend.signIn();
        GoodsDetailActivity activity = open(new Intent().putExtra("intentId", 2));
        ImageView like = view(activity, R.id.like);
        CheckedTextView focus = view(activity, R.id.addFocus);

        click(like);
        // The like state is read from the drawable resource the icon was set from, then checked in
        // the backend's Commodity.isLike.
        waitFor(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.ic_action_liked);
        assertTrue(detail(token, 2).getBooleanValue("isLike"));
        click(focus);
        waitFor(focus::isChecked);
        // IsFocus sits at the top level of the detail data, not inside Commodity.
        assertTrue(JSON.parseObject(post("/api/twover/TasetDetail", token, "id", "2").getString("returnData")).getBooleanValue("IsFocus"));

        click(like);
        waitFor(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.ic_action_like);
        assertFalse(detail(token, 2).getBooleanValue("isLike"));
        click(focus);
        waitFor(() -> !focus.isChecked());
        assertFalse(JSON.parseObject(post("/api/twover/TasetDetail", token, "id", "2").getString("returnData")).getBooleanValue("IsFocus"));
    }

    @Test
    public void signedOutCollectFollowAndCartOpenLogin() throws Exception {
        // Clearing the token makes the user signed out.
        cn.valrarix.lib.utils.PreferenceHelper.commitString("userToken", null);
        GoodsDetailActivity activity = open(new Intent().putExtra("intentId", 2));
        // Each of the four buttons must start LoginActivity instead of acting.
        for (int id : new int[]{R.id.like, R.id.addFocus, R.id.add_to_cart, R.id.shopping_cart}) {
            click(view(activity, id));
            next(activity, LoginActivity.class);
        }
    }

    @Test
    public void addingToTheCartShowsTheBackendCount() throws Exception {
        String token = TestBackend.signIn();
        // Product 4 is already in the cart, so the badge starts at 1. Adding product 1 makes it 2.
        post("/api/Store/AddShoppingCar", token, "id", "4");
        GoodsDetailActivity activity = open(new Intent().putExtra("intentId", 1));
        TextView badge = view(activity, R.id.cart_num);
        waitFor(() -> "1".equals(badge.getText().toString()));

        click(view(activity, R.id.add_to_cart));
        waitFor(() -> "2".equals(badge.getText().toString()));
        click(view(activity, R.id.add_to_cart)); // one more of the same product: still two lines
        // The second cart line is product 1, and the test waits until its Count reaches 2.
        waitFor(() -> JSON.parseArray(post("/Api/Store/GetShoppingCarList", token).getString("returnData")).getJSONObject(1).getIntValue("Count") == 2);
        waitFor(() -> true);
        // The badge and the count endpoint both count cart lines, not items, so they stay at 2.
        assertEquals("2", badge.getText().toString());
        assertEquals(2, post("/Api/Store/GetShoppingCarCount", token).getIntValue("returnData"));

        click(view(activity, R.id.shopping_cart));
        next(activity, ShoppingCartActivity.class);
    }

    @Test
    public void theCartIconOfAProductOpenedFromTheCartGoesBack() throws Exception {
        TestBackend.signIn();
        // With is_from_cart set, the cart icon finishes the screen and starts nothing.
        GoodsDetailActivity activity = open(new Intent().putExtra("intentId", 1).putExtra("is_from_cart", true));
        click(view(activity, R.id.shopping_cart));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static com.alibaba.fastjson.JSONObject detail(String token, int id) throws Exception {
        // Returns the Commodity object of the detail data, where isLike is kept.
        return JSON.parseObject(post("/api/twover/TasetDetail", token, "id", String.valueOf(id)).getString("returnData"))
                .getJSONObject("Commodity");
    }
}
