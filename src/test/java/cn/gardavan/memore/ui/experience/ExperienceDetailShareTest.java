/*
 * Reaches the experience detail through the collection screen and checks that sharing reports
 * success. Content.mark adds experience 3 to the signed-in user's collection, so the collection's
 * experience tab has a row to tap. CollectionActivityTest.tap returns the intent that the tap
 * started, and the detail screen is built from that intent. ShareAction.nextShareResult is set to
 * QQ before the share button is clicked, and the latest toast must then read 分享成功!.
 */
package cn.gardavan.memore.ui.experience;

import backend.Content;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.collection.CollectionActivity;
import cn.gardavan.memore.ui.collection.CollectionActivityTest;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceFragment;
import cn.gardavan.memore.ui.focus.MineMenu;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExperienceDetailShareTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void sharesTheExperience() throws Exception {
        Content.mark(TestBackend.BACKEND, TestBackend.signIn(), "likeExperience", 3);
        CollectionActivity collection = MineMenu.open(R.id.collection, CollectionActivity.class);
        ExperienceDetailActivity experience = Robolectric.buildActivity(ExperienceDetailActivity.class, CollectionActivityTest.tap(collection,
                CollectionActivityTest.tab(collection, 0, CollectionExperienceFragment.class), ExperienceDetailActivity.class)).setup().get();
        // Static, so it must be set before the click that starts the share.
        ShareAction.nextShareResult = SHARE_MEDIA.QQ;
        experience.findViewById(R.id.share).performClick();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        TestBackend.waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks before the looper is reset
    }
}
