/*
 * Checks the think tab (tab 2) of the main screen when the backend fails the first articles
 * request. After the retry, tapping the topic must start TopicDetailActivity with id 2. Tapping an
 * article must start ArticleDetailActivity, which gets the Article itself as a parcelable with Id
 * 4.
 */
package cn.gardavan.memore.ui.main_think;

import android.view.View;

import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.article.TopicDetailActivity;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_think.model.Article;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.StartTest.started;
import static cn.gardavan.memore.StartTest.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ThinkFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void opensTheTopicAndAnArticle() throws Exception {
        // The failure must be armed before StartTest.start, so it hits the first request the tab
        // makes.
        TestBackend.BACKEND.failNext("/api/home/articles"); // the first answer fails: asked for once more, afresh
        MainActivity activity = StartTest.start();
        View page = StartTest.tab(activity, 2);

        tap(page, "家里最老的一件器物");
        assertEquals(2, started(activity, TopicDetailActivity.class).getIntExtra("intentId", 0));

        tap(page, "为什么我们需要慢下来");
        // The article travels whole as a parcelable under "parcelable_object", not as an id, so
        // the test unpacks it to check the Id.
        Article article = started(activity, ArticleDetailActivity.class).getParcelableExtra("parcelable_object");
        assertEquals(4, article.Id);
    }
}
