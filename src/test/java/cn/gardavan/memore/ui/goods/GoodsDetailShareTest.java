/*
 * Checks that a failed share from the goods detail screen shows a failure toast. The test gives
 * the signed-in user a liked item, opens the collection screen through the Mine menu, and taps an
 * entry on tab 1. It then builds GoodsDetailActivity from the intent that tap produced. Last, it
 * arms ShareAction so that the share started by the click throws.
 */
package cn.gardavan.memore.ui.goods;

import backend.Content;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.collection.CollectionActivityTest;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteFragment;
import cn.gardavan.memore.ui.focus.MineMenu;

import com.umeng.socialize.ShareAction;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailShareTest {

    /**
     * Runs once per class, before any test, so every test in the class talks to the same backend.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void aFailedShareIsReported() throws Exception {
        // Content.mark runs with the new sign-in token, so the collection tab has a liked entry to
        // tap.
        Content.mark(TestBackend.BACKEND, TestBackend.signIn(), "likeGoods", 4);
        CollectionActivity collection = MineMenu.open(R.id.collection, CollectionActivity.class);
        // CollectionActivityTest.tap returns the intent the collection screen started, and
        // buildActivity(...).setup() turns it into a resumed GoodsDetailActivity.
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, CollectionActivityTest.tap(collection,
                CollectionActivityTest.tab(collection, 1, CollectionTasteFragment.class), GoodsDetailActivity.class)).setup().get();
        // The error is set only after setup and just before the click, so only the share the click
        // starts is affected.
        ShareAction.nextShareError = new RuntimeException("network");
        goods.findViewById(R.id.share).performClick();
        assertEquals("对不起,分享失败!", ShadowToast.getTextOfLatestToast());
        TestBackend.waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks before the looper is reset
    }
}
