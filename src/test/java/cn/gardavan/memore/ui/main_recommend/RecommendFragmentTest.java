/*
 * Checks the recommend tab (tab 0) of the main screen. A signed-in user opens an experience card,
 * follows a designer and unfollows again, and opens the article at the end of the list. followed
 * reads the follow state straight from the backend, so the label in the UI and the stored state
 * are checked separately. Two more tests cover a backend that recommends no experiences, which
 * must still show the other content, and following while signed out, which must open the login
 * screen.
 */
package cn.gardavan.memore.ui.main_recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.gardavan.memore.R;
import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.login.LoginActivity;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_think.model.Article;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.StartTest.find;
import static cn.gardavan.memore.StartTest.started;
import static cn.gardavan.memore.StartTest.tap;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * returnData is itself a JSON string, so it is parsed a second time, and the IsFocus flag of
     * the first designer under CommodityConcept is returned.
     */
    private static boolean followed(String token) throws Exception {
        return JSON.parseObject(TestBackend.post("/api/home/recommend", token).getString("returnData"))
                .getJSONObject("CommodityConcept").getJSONArray("Designers").getJSONObject(0).getBooleanValue("IsFocus");
    }

    @Test
    public void opensItsCardsAndFollowsADesigner() throws Exception {
        // Signing in before the start makes the app open as this user, and the token lets followed
        // ask the backend as the same user.
        String token = StartTest.signIn().getString("Token");
        MainActivity activity = StartTest.start();
        View page = StartTest.tab(activity, 0);

        tap(page, "胡同里的老北京");
        assertEquals(1, started(activity, ExperienceDetailActivity.class).getIntExtra("intentId", 0));

        tap(page, "关注");
        // Following goes through the backend, so the label change is waited for first, and only
        // then is the backend asked to confirm.
        waitFor(() -> find(page, "已关注") != null);
        assertEquals(true, followed(token));
        tap(page, "已关注");
        waitFor(() -> find(page, "已关注") == null);
        assertEquals(false, followed(token));

        RecyclerView recycler = (RecyclerView) page.findViewById(R.id.recycler);
        // RecyclerView builds only the rows near the visible area, so the list is scrolled to its
        // last item before the article card can be found.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> find(page, "一条胡同的四季") != null);
        tap(page, "一条胡同的四季");
        Article article = started(activity, ArticleDetailActivity.class).getParcelableExtra("parcelable_object");
        assertEquals(1, article.Id);
    }

    @Test
    public void showsTheRestWhenNoExperienceIsRecommended() throws Exception {
        // With no arguments, no experiences are recommended. The finally block restores 1, 3, 2,
        // so later tests see the usual list even if the assertion fails.
        TestBackend.BACKEND.setRecommended();
        try {
            View page = StartTest.tab(StartTest.start(), 0);
            assertTrue(find(page, "器物之美") != null);
        } finally {
            TestBackend.BACKEND.setRecommended(1, 3, 2);
        }
    }

    @Test
    public void followingAsksASignedOutUserToSignIn() throws Exception {
        // No sign-in happens here, so the follow tap must lead to LoginActivity instead of
        // changing any state.
        MainActivity activity = StartTest.start();
        tap(StartTest.tab(activity, 0), "关注");
        started(activity, LoginActivity.class);
    }
}
