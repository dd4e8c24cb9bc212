/*
 * Drives the experience detail screen against the test backend: its contents and links, a banner
 * video, the scroll-triggered arrow animation, liking, and the booking button for each status.
 * open builds the screen for an id with animator durations scaled to zero and waits until the name
 * has loaded. The @After hook sets the scale back to 1 after each test. Some tests sign in after
 * the screen is built, and always-true waits separate repeated clicks.
 */
package cn.gardavan.memore.ui.experience;

import android.animation.AnimationHandler;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.dialog.ExperienceTipDialog;
import cn.gardavan.memore.ui.evaluate.EvaluateActivity;
import cn.gardavan.memore.ui.experience_signup.SignUpActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.process.ProcessDetailActivity;
import cn.gardavan.memore.ui.simple.SimpleExhibitionActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExperienceDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * setDurationScale is a hidden static method, so it is called by reflection with a null
     * receiver; the scale is global to all animators.
     */
    private static void durationScale(float scale) throws Exception {
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, scale);
    }

    /**
     * Runs after each test, including a failing one, and restores the global scale that open
     * lowered.
     */
    @After
    public void restoreAnimations() throws Exception {
        durationScale(1f);
    }

    /**
     * Package visible so other experience tests can reuse it; with a scale of 0, animators jump
     * straight to their end.
     */
    static ExperienceDetailActivity open(int id) throws Exception {
        // the screen's endless arrow animation would otherwise run frame after frame (hidden ValueAnimator.setDurationScale)
        durationScale(0f);
        ExperienceDetailActivity a = Robolectric.buildActivity(ExperienceDetailActivity.class, new Intent().putExtra("intentId", id)).setup().get();
        final TextView name = (TextView) a.findViewById(R.id.name2);
        // Waits for the detail request to fill name2, which every assertion after open relies on.
        waitFor(() -> name.getText().length() > 0);
        return a;
    }

    /**
     * Takes any root view, so it works on the page, on a list row, or on the activity's views.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheExperienceAndOpensItsStepsTermsAndReviews() throws Exception {
        String token = TestBackend.signIn();
        // Posted before the screen opens, so the one review shown on the page is this one.
        TestBackend.BACKEND.review(token, "experience", 1, "炒肝很地道");
        ExperienceDetailActivity a = open(1);
        // The detail fields live inside the fragment hosted in R.id.content, so lookups start from
        // its view.
        View page = a.getSupportFragmentManager().findFragmentById(R.id.content).getView();

        assertEquals("胡同里的老北京", text(page, R.id.name));
        assertEquals("可预订", text(page, R.id.state));
        assertEquals("跟着老街坊走进胡同，听四合院里的故事，尝一碗地道的炒肝。", text(page, R.id.intro2));
        assertEquals("¥298.00", text(page, R.id.price));
        assertEquals("12岁以上，喜欢城市历史的人", text(page, R.id.suitable_crowd));
        assertEquals("出发地点：北京市东城区南锣鼓巷地铁站", text(page, R.id.start_location));
        assertEquals("体验地点：北京", text(page, R.id.end_location));
        assertEquals("2018-06-16 09:00", text(page, R.id.time));
        assertEquals(2, ((TabLayout) page.findViewById(R.id.tab_layout)).getTabCount());
        TabLayout flowTab = (TabLayout) page.findViewById(R.id.flow_tab);
        // Two flow tabs; the first is titled 上午.
        assertEquals(2, flowTab.getTabCount());
        assertEquals("上午", flowTab.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.article2_layout).getVisibility());
        assertTrue(text(page, R.id.title1).length() > 0);
        assertEquals("炒肝很地道", text(page, R.id.content));
        assertEquals(View.VISIBLE, page.findViewById(R.id.evaluate_layout).getVisibility());
        // the included items
        final RecyclerView included = (RecyclerView) page.findViewById(R.id.recycler);
        // Two included items are expected: the first named 向导, and the second describing a lunch.
        waitFor(() -> included.getChildCount() == 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_include_name).getVisibility());
        assertEquals("向导", text(included.getChildAt(0), R.id.experience_name));
        assertEquals("胡同小馆午餐一顿", text(included.getChildAt(1), R.id.experience_content));

        // a process step opens its detail with the step's HTML
        ((ViewPager) page.findViewById(R.id.flow_pager)).getChildAt(0).performClick();
        // Clicking the first flow page opens the detail for step 11.
        Intent step = shadowOf(a).getNextStartedActivity();
        assertEquals(ProcessDetailActivity.class.getName(), step.getComponent().getClassName());
        assertEquals(11, step.getIntExtra("intentId", 0));
        ProcessDetailActivity process = Robolectric.buildActivity(ProcessDetailActivity.class, step).setup().get();
        // The step's WebView sits at index 1 of contentLayout; the wait lasts until
        // loadDataWithBaseURL has been called on it.
        final WebView web = (WebView) ((LinearLayout) process.findViewById(R.id.contentLayout)).getChildAt(1);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>九点集合，向导带领走访三处四合院。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("体验一详情", ((Toolbar) process.findViewById(R.id.toolbar)).getTitle().toString());

        page.findViewById(R.id.return_policy).performClick();
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(SimpleExhibitionActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("服务条款&退订政策", terms.getStringExtra("titleName"));
        assertTrue(terms.getStringExtra("content_text").contains("3天内不予退款"));

        // Pauses before the next click, for the same reason as the wait at the end of this test.
        waitFor(() -> true);
        page.findViewById(R.id.more).performClick();
        Intent reviews = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(1, reviews.getIntExtra("intentId", 0));
        // type_intent 1 marks an experience, the same value EvaluateActivityTest uses for
        // experience reviews.
        assertEquals(1, reviews.getIntExtra("type_intent", 0));
        waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks for the next test
    }

    @Test
    public void aBannerVideoPausesOnceSwipedAway() throws Exception {
        ExperienceDetailActivity a = open(3); // its first cover is a video
        final ViewPager banner = (ViewPager) a.findViewById(R.id.banner);
        waitFor(() -> banner.getChildCount() == 2);
        // The banner may lay out its pages in either child order, so the VideoView is found by its
        // type.
        VideoView video = (VideoView) (banner.getChildAt(0) instanceof VideoView ? banner.getChildAt(0) : banner.getChildAt(1));
        // Moving to page 1 and back selects page 0 afresh, which starts the video.
        banner.setCurrentItem(1);
        banner.setCurrentItem(0);
        assertTrue(video.isPlaying());
        banner.setCurrentItem(1);
        // Leaving the video's page pauses it.
        assertFalse(video.isPlaying());
    }

    @Test
    public void scrollingBackToTheTopStartsNoMoreArrowAnimations() throws Exception {
        ExperienceDetailActivity a = open(4);
        NestedScrollView page = (NestedScrollView) a.findViewById(R.id.content_group);
        page.scrollTo(0, 10); // hides the arrow; not far enough to show the bottom bar
        waitFor(() -> true);
        // Records how many animations are running once the page has settled after the first
        // scroll.
        int running = AnimationHandler.getAnimationCount();
        // Three round trips to the top; each could start the arrow animation again, yet the count
        // must not grow.
        for (int i = 0; i < 3; i++) {
            page.scrollTo(0, 0);
            page.scrollTo(0, 10);
        }
        assertEquals(running, AnimationHandler.getAnimationCount());
    }

    /**
     * Reads the server's IsLike flag for experience 1 directly, independent of what the screen
     * shows.
     */
    private static boolean liked(String token) throws Exception {
        return TestBackend.post("/api/twover/ExperiencesDetail", token, "id", "1").getJSONObject("returnData")
                .getJSONObject("Experiences").getBooleanValue("IsLike");
    }

    /**
     * The drawable resource id that the like icon was created from, read through Robolectric's
     * shadow.
     */
    private static int icon(ImageView like) {
        return shadowOf(like.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectsAndUncollectsOnceSignedIn() throws Exception {
        ExperienceDetailActivity a = open(1);
        final ImageView like = (ImageView) a.findViewById(R.id.like);
        // Before sign-in, liking leads to the login screen.
        like.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Signs in after the screen is built, so the next click must pick up the new token.
        final String token = TestBackend.signIn();
        waitFor(() -> true);
        like.performClick();
        // The icon turns to liked once the server call returns, and the server flag agrees.
        waitFor(() -> icon(like) == R.drawable.ic_action_liked);
        assertTrue(liked(token));
        waitFor(() -> true);
        like.performClick();
        waitFor(() -> icon(like) == R.drawable.ic_action_like);
        assertTrue(!liked(token));
    }

    /**
     * Opens the given experience, taps the booking button, and returns the tip dialog's message.
     * Along the way it asserts that the dialog shows, closes on iknow, and shows the same text
     * when shown again.
     */
    private static String tip(int id) throws Exception {
        ExperienceDetailActivity a = open(id);
        a.findViewById(R.id.go_experience).performClick();
        // Fails with a cast error if the latest dialog is not an ExperienceTipDialog.
        ExperienceTipDialog dialog = (ExperienceTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        // 我知道了 closes it; the same dialog shows again and closes again
        waitFor(() -> true);
        dialog.findViewById(R.id.iknow).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.dismiss();
        return message;
    }

    @Test
    public void bookingFollowsTheStatus() throws Exception {
        // Experiences 2, 3 and 4 each show a tip instead of booking, and each status has its own
        // message.
        assertTrue(tip(2).contains("体验项目快马加鞭筹备中"));
        assertTrue(tip(3).contains("小迷君已经起飞"));
        assertTrue(tip(4).contains("本期体验告一段落"));

        // Experience 1 can be booked: before sign-in the button leads to login, and after sign-in
        // it leads to sign-up with id 1 and the terms text under "StringArray".
        ExperienceDetailActivity a = open(1);
        a.findViewById(R.id.go_experience).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestBackend.signIn();
        waitFor(() -> true);
        a.findViewById(R.id.go_experience).performClick();
        Intent signUp = shadowOf(a).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(1, signUp.getIntExtra("intentId", 0));
        assertTrue(signUp.getStringExtra("StringArray").contains("3天内不予退款"));
        waitFor(() -> true);
    }
}
