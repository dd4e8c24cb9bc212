package cn.gardavan.memore.ui.shopping_cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.widget.ErrorView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
    private String token;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * Product 1 is added twice and product 5 once, which gives two cart rows, the first with a
     * count of 2.
     */
    @Before
    public void setUp() throws Exception {
        token = TestBackend.signIn();
        post("/api/Store/AddShoppingCar", token, "id", "1");
        post("/api/Store/AddShoppingCar", token, "id", "1");
        post("/api/Store/AddShoppingCar", token, "id", "5");
    }

    /** the cart as a user reaches it: the cart icon of a product page */
    public static ShoppingCartActivity openCart() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("intentId", 1)).setup().get();
        // The cart icon lives in the fragment held in R.id.content, not in the activity's own
        // layout.
        click(detail.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.shopping_cart));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
        RecyclerView recycler = (RecyclerView) cart.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() > 0);
        return cart;
    }

    /**
     * After the click, one wait lets the work the click posted run before the test asserts.
     */
    public static void click(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * This is the cart as the backend holds it, which is checked after edits and deletes.
     */
    private JSONArray serverCart() throws Exception {
        return JSONArray.parseArray(post("/API/Store/GetShoppingCarList", token).getString("returnData"));
    }

    @Test
    public void selectsTotalsAndSavesEditedQuantities() throws Exception {
        ShoppingCartActivity cart = openCart();
        RecyclerView recycler = (RecyclerView) cart.findViewById(R.id.recycler);
        TextView price = ((ShoppingCartFragment) cart.getSupportFragmentManager().findFragmentById(R.id.content)).priceText;
        CheckedTextView all = (CheckedTextView) cart.findViewById(R.id.all_select);
        assertEquals(2, recycler.getChildCount());
        assertEquals("青瓷茶杯", text(recycler.getChildAt(0), R.id.goodsName));
        assertEquals("×2", text(recycler.getChildAt(0), R.id.goodsNumber));
        assertEquals("¥99.50", text(recycler.getChildAt(1), R.id.priceText));

        click(recycler.getChildAt(0).findViewById(R.id.checkbox));
        // Only row 0 is ticked: 2 × 128 = ¥256.00.
        assertEquals("¥256.00", price.getText().toString());
        assertFalse(all.isChecked());
        click(recycler.getChildAt(1).findViewById(R.id.checkbox));
        assertTrue(all.isChecked());
        click(all); // every row ticked by hand: 全选 clears them
        assertEquals("¥0.00", price.getText().toString());
        assertFalse(all.isChecked());
        click(all);
        // All rows are ticked: 256.00 + 99.50 = ¥355.50.
        assertEquals("¥355.50", price.getText().toString());
        assertTrue(all.isChecked());

        // The right button toggles edit mode, in which settlement deletes instead of buying.
        click(cart.findViewById(R.id.right_button));
        assertEquals("删除", ((TextView) cart.findViewById(R.id.settlement)).getText().toString());
        // Two taps on sub take row 0 from 2 to 1.
        click(recycler.getChildAt(0).findViewById(R.id.sub));
        click(recycler.getChildAt(0).findViewById(R.id.sub));
        assertEquals("1", text(recycler.getChildAt(0), R.id.goodsEditNumber));
        // One tap on add takes row 1 from 1 to 2.
        click(recycler.getChildAt(1).findViewById(R.id.add));
        assertEquals("2", text(recycler.getChildAt(1), R.id.goodsEditNumber));
        // Leaving edit mode saves the quantities to the server; the label turning back to 编辑 marks
        // the end of the save.
        click(cart.findViewById(R.id.right_button));
        waitFor(() -> "编辑".equals(((TextView) cart.findViewById(R.id.right_button)).getText().toString()));
        assertEquals(1, serverCart().getJSONObject(0).getIntValue("Count"));
        assertEquals(2, serverCart().getJSONObject(1).getIntValue("Count"));
        // Both rows stay ticked, so the total becomes 1 × 128 + 2 × 99.50 = ¥327.00.
        assertEquals("¥327.00", price.getText().toString());
        assertEquals("×2", text(recycler.getChildAt(1), R.id.goodsNumber));
    }

    @Test
    public void deletesSelectedItemsDownToTheEmptyCart() throws Exception {
        ShoppingCartActivity cart = openCart();
        RecyclerView recycler = (RecyclerView) cart.findViewById(R.id.recycler);
        View settlement = cart.findViewById(R.id.settlement);
        // With nothing ticked, settlement only shows a toast and opens no screen.
        click(settlement);
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        click(cart.findViewById(R.id.right_button));
        click(settlement);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(recycler.getChildAt(0).findViewById(R.id.checkbox));
        TestBackend.BACKEND.failNext("/api/Store/DelShoppingCar"); // a refused delete keeps the row
        click(settlement);
        // After the refusal the row must still be there; the next click below retries the delete.
        waitFor(() -> ShadowToast.showedToast("服务繁忙，请稍后再试"));
        assertEquals(2, recycler.getChildCount());
        click(settlement);
        waitFor(() -> recycler.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting row 0 leaves the other product as the only row.
        assertEquals("植物染方巾", text(recycler.getChildAt(0), R.id.goodsName));
        assertEquals(1, serverCart().size());

        click(cart.findViewById(R.id.all_select));
        click(settlement);
        // An emptied cart replaces its rows with an ErrorView, whose second child holds the
        // message.
        waitFor(() -> recycler.getChildAt(0) instanceof ErrorView);
        assertEquals(0, serverCart().size());
        assertEquals("这可能是个假购物车", ((TextView) ((ErrorView) recycler.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
