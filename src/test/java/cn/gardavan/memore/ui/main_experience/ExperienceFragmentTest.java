/*
 * Checks the navigation from the main screen's tab 1. Tapping an experience title must start
 * ExperienceDetailActivity carrying that experience's id. Tapping the "更多" link must start
 * ExperienceListActivity carrying the category id and its title. started returns the intent of the
 * activity of the given class that the main activity started.
 */
package cn.gardavan.memore.ui.main_experience;

import android.content.Intent;
import android.view.View;

import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.experience_list.ExperienceListActivity;
import cn.gardavan.memore.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.StartTest.started;
import static cn.gardavan.memore.StartTest.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExperienceFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void opensAnExperienceAndItsCategory() throws Exception {
        MainActivity activity = StartTest.start();
        View page = StartTest.tab(activity, 1);

        tap(page, "西湖晨跑与早茶");
        // The backend serves this title as experience 2, and the detail screen receives it as
        // "intentId".
        assertEquals(2, started(activity, ExperienceDetailActivity.class).getIntExtra("intentId", 0));

        tap(page, "更多");
        Intent more = started(activity, ExperienceListActivity.class);
        // Category 1 is sent as "experience_class", and its name goes along as "titleName" for the
        // list screen's title.
        assertEquals(1, more.getIntExtra("experience_class", 0));
        assertEquals("城市漫步", more.getStringExtra("titleName"));
    }
}
