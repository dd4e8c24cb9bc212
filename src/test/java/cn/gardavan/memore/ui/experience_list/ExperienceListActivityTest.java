/*
 * Checks the experience list for one category. The screen takes the category under
 * "experience_class" and its toolbar title under "titleName". Category 1 lists two experiences,
 * and each row shows a title, the place with the number of days, and a price. The second row shows
 * 价格待定 instead of an amount. Tapping that row opens the detail screen with intentId 2.
 */
package cn.gardavan.memore.ui.experience_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExperienceListActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void listsTheCategoryAndOpensAnExperience() throws Exception {
        Intent intent = new Intent().putExtra("experience_class", 1).putExtra("titleName", "城市漫步");
        ExperienceListActivity a = Robolectric.buildActivity(ExperienceListActivity.class, intent).setup().get();
        final RecyclerView recycler = (RecyclerView) a.findViewById(R.id.recycler);
        // Waits until both rows are laid out, since rows are read by child index.
        waitFor(() -> recycler.getChildCount() == 2);
        assertEquals("城市漫步", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("胡同里的老北京", ((TextView) recycler.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("北京 1天", ((TextView) recycler.getChildAt(0).findViewById(R.id.info)).getText().toString());
        assertEquals("￥298.00", ((TextView) recycler.getChildAt(0).findViewById(R.id.price)).getText().toString());
        assertEquals("价格待定", ((TextView) recycler.getChildAt(1).findViewById(R.id.price)).getText().toString());

        // The started intent is taken with getNextStartedActivity and must target the detail
        // screen.
        recycler.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ExperienceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("intentId", 0));
    }
}
