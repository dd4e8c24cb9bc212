/*
 * Checks the taste tab (tab 3) of the main screen. Tapping a product name opens
 * GoodsDetailActivity, and tapping a designer name opens DesignerActivity, each with its id. Then
 * a card further down is scrolled into view, its own product is opened, and its designer is
 * followed and unfollowed. After each toggle the label is waited for, and then the backend state
 * read by followed is checked.
 */
package cn.gardavan.memore.ui.main_taste;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.designer.DesignerActivity;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.main.MainActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.StartTest.find;
import static cn.gardavan.memore.StartTest.started;
import static cn.gardavan.memore.StartTest.tap;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TasteFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** whether the backend has the user following 周野 (designer 3, a one-product card in concept 1) */
    private static boolean followed(String token) throws Exception {
        JSONArray designers = JSON.parseArray(TestBackend.post("/api/home/taste", token).getString("returnData"))
                .getJSONObject(0).getJSONArray("Designers");
        // size() - 1 picks the last designer of the first concept, whatever the number of
        // designers in it.
        return designers.getJSONObject(designers.size() - 1).getBooleanValue("IsFocus");
    }

    @Test
    public void opensProductsAndDesignersAndFollows() throws Exception {
        String token = StartTest.signIn().getString("Token");
        MainActivity activity = StartTest.start();
        View page = StartTest.tab(activity, 3);

        tap(page, "青瓷茶杯");
        assertEquals(1, started(activity, GoodsDetailActivity.class).getIntExtra("intentId", 0));
        tap(page, "林木");
        assertEquals(1, started(activity, DesignerActivity.class).getIntExtra("intentId", 0));

        ((RecyclerView) page.findViewById(R.id.recycler)).scrollToPosition(2);
        // After the scroll, the card is bound only on a later layout pass, so the test waits until
        // the designer's name can be found.
        waitFor(() -> find(page, "周野") != null);
        // Two parents up from the name label is the card itself, so the later lookups of the
        // product and the focus button stay inside this card rather than matching another one.
        View card = (View) find(page, "周野").getParent().getParent();
        tap(card, "黄铜台灯");
        // The product on the scrolled card is served as goods id 6.
        assertEquals(6, started(activity, GoodsDetailActivity.class).getIntExtra("intentId", 0));
        TextView focus = (TextView) card.findViewById(R.id.focus);
        // The same focus button toggles both ways, and each click is followed by a wait for the
        // label the backend reply produces.
        focus.performClick();
        waitFor(() -> "已关注".equals(focus.getText().toString()));
        assertEquals(true, followed(token));
        focus.performClick();
        waitFor(() -> "关注".equals(focus.getText().toString()));
        assertEquals(false, followed(token));
    }
}
