/*
 * Robolectric tests of the try-on camera screen reached from a product page: tapAr opens a
 * product's detail page, waits for its content and taps the AR button, and each test checks what
 * that tap led to. For a product with pictures, ArActivity is built from the started intent and
 * its DecalView is polled through reflection until one picture is placed. A second picture is then
 * added from the popup, and taking a photo must toast a saved content URI. For a product without
 * pictures, only a toast appears and no screen starts.
 */
package cn.gardavan.memore.ui.ar;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.widget.ar_view.DecalView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static cn.gardavan.memore.TestBackend.waitFor;
import static cn.gardavan.memore.ui.order_create.CreateOrderActivityTest.next;
import static cn.gardavan.memore.ui.shopping_cart.ShoppingCartActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static GoodsDetailActivity tapAr(int goodsId) throws Exception {
        // Granted before the detail page is built, so the AR tap runs with the camera permission
        // already held by the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("intentId", goodsId)).setup().get();
        View page = detail.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        // The fragment fills in after the backend replies, so the tap waits until the content
        // group is visible.
        waitFor(() -> page.findViewById(R.id.content_group).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.ar));
        return detail;
    }

    /** the pictures placed over the camera preview */
    private static int decals(DecalView view) throws Exception {
        // Reads the private mDecals list by reflection and returns its size; renaming that field
        // makes getDeclaredField throw NoSuchFieldException.
        Field f = DecalView.class.getDeclaredField("mDecals");
        f.setAccessible(true);
        return ((List<?>) f.get(view)).size();
    }

    @Test
    public void placesTheProductOverTheCameraAddsAnotherAndSavesThePhoto() throws Exception {
        GoodsDetailActivity detail = tapAr(1);
        Intent intent = next(detail, ArActivity.class);
        // Product 1 carries two picture URLs in the StringArray extra, yet the wait below expects
        // only one placed at start.
        assertEquals(2, intent.getStringArrayListExtra("StringArray").size());
        ArActivity ar = Robolectric.buildActivity(ArActivity.class, intent).setup().get();
        DecalView decals = (DecalView) ar.findViewById(R.id.imageView);
        waitFor(() -> decals(decals) == 1);

        click(ar.findViewById(R.id.select_photo));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup icons = (ViewGroup) popup.getContentView().findViewById(R.id.icon_layout);
        assertEquals(2, icons.getChildCount());
        // The click is retried on every poll until a second picture is in the list, and the popup
        // must be closed by then.
        waitFor(() -> {
            icons.getChildAt(1).performClick();
            return decals(decals) == 2;
        });
        assertTrue(!popup.isShowing());

        click(ar.findViewById(R.id.take_photo));
        // The saved-photo toast must end in a content URI, so the check only fixes its prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功！可至相册/图片中查看。content://"));
    }

    @Test
    public void aProductWithoutPicturesHasNoTryOn() throws Exception {
        // Product 3 has no pictures, so the tap only shows a toast.
        GoodsDetailActivity detail = tapAr(3);
        assertEquals("该商品没有AR视角", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
