/*
 * Robolectric tests of an article's comment list, plus helpers shared with the replies test.
 * openComments reaches the list from an article's comment button, publishOpenedBy builds the
 * publish screen the list started, and publish fills in and submits its text. One test covers the
 * empty state, an empty submission refused with a toast and a first comment shown in the list. The
 * other seeds 21 comments and checks the 20-item first page. It then makes the next-page request
 * fail once and checks that the page loads on a later scroll.
 */
package cn.gardavan.memore.ui.comment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.article.ArticleDetailActivity;
import cn.gardavan.memore.ui.article.ArticleDetailActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** opens an article's comments from its detail screen */
    static CommentListActivity openComments(int thinkPosition) throws Exception {
        // Goes through the Think tab and the article screen, so every call builds new main,
        // article and list activities.
        ArticleDetailActivity article = ArticleDetailActivityTest.open(thinkPosition);
        article.findViewById(R.id.comment).performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
    }

    static PublishCommentActivity publishOpenedBy(CommentListActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishCommentActivity.class, intent).setup().get();
    }

    static void publish(PublishCommentActivity publish, String text) throws Exception {
        EditText content = (EditText) publish.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.content);
        content.setText(text);
        publish.findViewById(R.id.publish).performClick();
        // publish does not wait for the screen to finish; callers that expect success poll
        // isFinishing themselves.
        waitFor(() -> true);
    }

    private static String content(RecyclerView recycler, int position) {
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_text)).getText().toString();
    }

    @Test
    public void emptyStateThenPostsAComment() throws Exception {
        TestBackend.signIn();
        CommentListActivity list = openComments(1); // article 4: no comments
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        // The empty state is one row holding three views: index 1 is the message and index 2 the
        // join button tapped below.
        waitFor(() -> recycler.getChildCount() == 1 && recycler.getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) recycler.getChildAt(0)).getChildCount() == 3);
        ViewGroup empty = (ViewGroup) recycler.getChildAt(0);
        assertEquals("还没有评论哦,快参与讨论把!", ((TextView) empty.getChildAt(1)).getText().toString());
        empty.getChildAt(2).performClick(); // "参与讨论"

        PublishCommentActivity publish = publishOpenedBy(list);
        // An empty text is refused with a toast and leaves the screen open for the next attempt.
        publish(publish, "");
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        publish(publish, "慢一点也很好");
        waitFor(publish::isFinishing);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null
                && recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_text) != null);
        // Exactly one item: the empty-state row is replaced by the new comment, not kept beside
        // it.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("慢一点也很好", content(recycler, 0));
    }

    @Test
    public void loadsTheNextPageAtTheEnd() throws Exception {
        String token = TestBackend.signIn();
        // 21 comments is one more than the page of 20, leaving exactly one for page 2.
        for (int i = 1; i <= 21; i++) {
            post("/API/Spirit/SaveInteractArticleComment", token, "Content", "第" + i + "条", "InteractArticleId", "1", "Parent", "0");
        }
        CommentListActivity list = openComments(4); // article 1
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 20 && recycler.getChildCount() > 0);
        // Newest first: the last posted comment heads the first page.
        assertEquals("第21条", content(recycler, 0));
        // a next page that fails comes on the next scroll
        TestBackend.BACKEND.failNext("/API/Spirit/GetInteractArticleComments");
        recycler.scrollBy(0, 100000);
        waitFor(() -> ShadowToast.showedToast("服务繁忙，请稍后再试"));
        // Scrolling back a little and then down again triggers the end-of-list load a second time,
        // and this time it succeeds.
        recycler.scrollBy(0, -100);
        recycler.scrollBy(0, 100000);
        waitFor(() -> recycler.getAdapter().getItemCount() == 21);
        recycler.scrollBy(0, 100000);
        // The 21st item sits at position 20 and is bound only after a further scroll.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(20) != null);
        assertEquals("第1条", content(recycler, 20));
    }
}
