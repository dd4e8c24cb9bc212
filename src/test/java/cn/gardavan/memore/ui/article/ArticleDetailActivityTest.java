/*
 * Robolectric tests of the article detail screen, each opened by tapping a row on the home Think
 * tab and waiting until the info line has text. They check the header fields, whether a cover
 * image or a video player is shown, and that in-body links go through the WebView client to open a
 * product page while a mail link opens nothing. Collecting must toggle both the button label and
 * the signed-in user's liked list on the backend, and a signed-out collect click must start the
 * login screen instead.
 */
package cn.gardavan.memore.ui.article;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.goods.GoodsDetailActivity;
import cn.gardavan.memore.ui.login.LoginActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** opens an article from the Think tab (positions: topic, then articles 4, 3, 2, 1) */
    public static ArticleDetailActivity open(int position) throws Exception {
        // ThinkTab.tap builds a new main screen on each call, so every open starts from a fresh
        // MainActivity.
        Intent intent = ThinkTab.tap(position, ArticleDetailActivity.class);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        TextView info = (TextView) activity.findViewById(R.id.info);
        // The info line stays empty until the article data is bound, so it serves as the ready
        // signal for callers.
        waitFor(() -> info.getText().length() > 0);
        return activity;
    }

    @Test
    public void readsAnArticleAndItsLinkOpensTheGoods() throws Exception {
        ArticleDetailActivity activity = open(3); // topic, then articles 4, 3, 2, 1
        assertEquals("泥与火：景德镇手记", ((TextView) activity.findViewById(R.id.title2)).getText().toString());
        assertEquals("作者：林木  时间：2018-04-10", ((TextView) activity.findViewById(R.id.info)).getText().toString());
        // The read count is matched as 5 followed by any two digits, so small changes in the count
        // still pass.
        assertTrue(((TextView) activity.findViewById(R.id.read_num)).getText().toString().matches("阅读量：5\\d\\d"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cover).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.videoplayer).getVisibility());

        // The article body is the third child of content_layout; its HTML is read back from the
        // shadow's last loadDataWithBaseURL call.
        WebView web = (WebView) ((LinearLayout) activity.findViewById(R.id.content_layout)).getChildAt(2);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("拉坯的第一天"));
        // Takes the first double-quoted href in the HTML; for article 2 it must lead to product 1,
        // as the intent checks below.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // Calling the client's shouldOverrideUrlLoading with the link is how the test follows it;
        // the started intent is then read from the shadow.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("intentId", 0));
        // a mail link opens nothing
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:studio@memore.example"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.share).performClick();
        // ShareAction.nextShareResult is not set here, unlike the topic test, and the share ends
        // in the cancel toast asserted here.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks before the looper is reset
    }

    @Test
    public void aVideoArticleShowsThePlayer() throws Exception {
        ArticleDetailActivity activity = open(2);
        assertEquals("竹子的一生", ((TextView) activity.findViewById(R.id.title2)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoplayer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cover).getVisibility());
        // The player's url field holds the relative video path as given for article 3.
        assertEquals("video/article-3.mp4", ((JCVideoPlayer) activity.findViewById(R.id.videoplayer)).url);
    }

    @Test
    public void collectsAndUncollects() throws Exception {
        // Signed in first, so the collect click goes to the backend rather than to the login
        // screen as in the signed-out test; the token is kept to query the liked list.
        String token = TestBackend.signIn();
        ArticleDetailActivity activity = open(1);
        TextView collection = (TextView) activity.findViewById(R.id.collection);
        assertEquals("收藏", collection.getText().toString());
        collection.performClick();
        waitFor(() -> "已收藏".equals(collection.getText().toString()));
        // Position 1 is article 4, so the first liked entry must have Id 4.
        assertEquals(4, collected(token).getJSONObject(0).getIntValue("Id"));
        // The same empty wait as after the share click, placed between two clicks on the same
        // button so the second is not dropped.
        waitFor(() -> true);
        collection.performClick();
        waitFor(() -> "收藏".equals(collection.getText().toString()));
        assertTrue(collected(token).isEmpty());
    }

    @Test
    public void collectingSignedOutOpensLogin() throws Exception {
        ArticleDetailActivity activity = open(1);
        activity.findViewById(R.id.collection).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Ends with the same empty wait, so the clicked button's delay has passed before the
        // looper is reset.
        waitFor(() -> true);
    }

    /**
     * Fetches page 1 of the user's liked articles; returnData is read as text and then parsed into
     * an array.
     */
    private static JSONArray collected(String token) throws Exception {
        return JSON.parseArray(post("/Api/TwoVer/GetlikeArticles", token, "pageIndex", "1").getString("returnData"));
    }
}
