/*
 * Robolectric test of the collections screen, with two helpers for its tabs. It marks one
 * experience, one product and one article as liked for a signed-in token and opens the screen from
 * the mine menu. For each of the three tabs it waits for the list, checks the first row and taps
 * it to verify the started screen and id. It then builds the article screen from the captured
 * intent and checks that it shows as collected and that its in-body link opens experience 1.
 */
package cn.gardavan.memore.ui.collection;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Content;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.collection_experience.CollectionExperienceFragment;
import cn.gardavan.memore.ui.collection_taste.CollectionTasteFragment;
import cn.gardavan.memore.ui.collection_think.CollectionThinkFragment;
import cn.gardavan.memore.ui.experience.ExperienceDetailActivity;
import cn.gardavan.memore.ui.focus.MineMenu;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.main_think.model.Article;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** shows a tab and returns its list once its rows (which open on a tap) are in */
    public static RecyclerView tab(CollectionActivity activity, int index, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Tab fragments are children of the fragment in R.id.content; found is a one-slot array
        // because the lambda cannot assign a local.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // Each poll rescans all child fragments and keeps the last match that already has a
            // view.
            for (Fragment f : host.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            RecyclerView recycler = found[0] == null ? null : (RecyclerView) found[0].getView().findViewById(R.id.recycler);
            // The poll also requires the first row to have a click listener, so a tap made right
            // after return will register.
            return recycler != null && recycler.getChildCount() > 0 && recycler.getChildAt(0).hasOnClickListeners();
        });
        return (RecyclerView) found[0].getView().findViewById(R.id.recycler);
    }

    public static Intent tap(CollectionActivity activity, RecyclerView recycler, Class<?> opens) {
        // Always taps the first visible row; callers check which screen and id came from it.
        recycler.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsTheCollectedItemsAndOpensThem() throws Exception {
        String token = TestBackend.signIn();
        // Marks experience 1 and product 2 for this token; the article is liked through the API
        // call below.
        Content.mark(TestBackend.BACKEND, token, "likeExperience", 1);
        Content.mark(TestBackend.BACKEND, token, "likeGoods", 2);
        post("/API/Spirit/SetLikeInteractArticle", token, "id", "1");
        CollectionActivity collection = MineMenu.open(R.id.collection, CollectionActivity.class);

        RecyclerView experiences = tab(collection, 0, CollectionExperienceFragment.class);
        assertEquals("胡同里的老北京", ((TextView) experiences.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("￥298.00", ((TextView) experiences.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // Tab 0 lists experiences, and tapping experience 1 passes intentId 1.
        assertEquals(1, tap(collection, experiences, ExperienceDetailActivity.class).getIntExtra("intentId", 0));

        RecyclerView goods = tab(collection, 1, CollectionTasteFragment.class);
        assertEquals("胡桃木托盘", ((TextView) goods.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(2, tap(collection, goods, GoodsDetailActivity.class).getIntExtra("intentId", 0));

        RecyclerView articles = tab(collection, 2, CollectionThinkFragment.class);
        // Only the one article liked above is listed, so the count is exactly 1.
        assertEquals(1, articles.getAdapter().getItemCount());
        Intent intent = tap(collection, articles, ArticleDetailActivity.class);
        // The article tab passes the whole Article as a parcelable, unlike the other tabs, which
        // pass an int intentId.
        assertEquals(1, ((Article) intent.getParcelableExtra("parcelable_object")).Id);

        // the article is collected, and its in-body link opens the experience
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        TextView collected = (TextView) article.findViewById(R.id.collection);
        waitFor(() -> "已收藏".equals(collected.getText().toString()));
        // As in the article tests, the body WebView is the third child of content_layout.
        WebView web = (WebView) ((LinearLayout) article.findViewById(R.id.content_layout)).getChildAt(2);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        Intent experience = shadowOf(article).getNextStartedActivity();
        assertEquals(ExperienceDetailActivity.class.getName(), experience.getComponent().getClassName());
        assertEquals(1, experience.getIntExtra("intentId", 0));
    }
}
