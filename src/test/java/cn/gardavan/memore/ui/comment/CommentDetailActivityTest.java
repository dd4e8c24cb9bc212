/*
 * Robolectric test of the replies screen for one comment. An author account seeds a top-level
 * comment on article 2. A second sign-in then opens that article's comment list, taps the comment,
 * replies to it and then to its own reply. Each reply goes through PublishCommentActivity with a
 * hint naming whoever is replied to. The test checks the new rows, the author's unread message
 * count and the backend comment count.
 */
package cn.gardavan.memore.ui.comment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static String text(RecyclerView recycler, int position, int id) {
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** taps a row of the replies screen and publishes a reply from the screen it opens */
    private static void reply(CommentDetailActivity detail, RecyclerView recycler, int position, String hint, String text) throws Exception {
        // The row's view holder must be bound, so callers only pass positions already on screen.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), intent.getComponent().getClassName());
        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class, intent).setup().get();
        EditText content = (EditText) publish.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.content);
        assertEquals(hint, content.getHint().toString());
        // Reuses the list test's helper, which fills the field and clicks publish without waiting
        // for the result.
        CommentListActivityTest.publish(publish, text);
        // Replying to row N adds one row after it, so the list must reach N + 2 items: from the
        // single comment at 0, the first reply makes 2, and replying at 1 makes 3.
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) && recycler.getAdapter().getItemCount() == position + 2
                && recycler.findViewHolderForAdapterPosition(position + 1) != null);
    }

    @Test
    public void repliesToTheCommentAndToAReply() throws Exception {
        String author = TestBackend.signIn();
        // Nicknames are read from the backend, so the expected hints match whichever accounts
        // signIn produced.
        String authorName = post("/Api/Account/GetUserInfo", author).getJSONObject("returnData").getString("NickName");
        post("/API/Spirit/SaveInteractArticleComment", author, "Content", "想去景德镇", "InteractArticleId", "2", "Parent", "0");
        String me = TestBackend.signIn();
        String myName = post("/Api/Account/GetUserInfo", me).getJSONObject("returnData").getString("NickName");

        CommentListActivity list = CommentListActivityTest.openComments(3); // article 2
        RecyclerView comments = (RecyclerView) list.findViewById(R.id.recycler);
        // Waits until the first row is a real comment with content text, not just any child.
        waitFor(() -> comments.getChildCount() > 0 && comments.getChildAt(0).findViewById(R.id.content_text) != null);
        comments.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        RecyclerView recycler = (RecyclerView) detail.findViewById(R.id.recycler);
        waitFor(() -> recycler.getChildCount() == 1);
        assertEquals("想去景德镇", text(recycler, 0, R.id.content_text));
        assertEquals("0回复", text(recycler, 0, R.id.reply_num));

        reply(detail, recycler, 0, "回复 @" + authorName, "一起去");
        assertEquals("一起去", text(recycler, 1, R.id.content_text));
        // The author gets one unread message for the reply to their comment.
        assertEquals(1, post("/api/Message/UnReadCount", author).getIntValue("returnData"));

        waitFor(() -> true);
        // Row 1 is the first reply, posted by the current account, so its hint names myName.
        reply(detail, recycler, 1, "回复 @" + myName, "顺便看看窑");
        // A nested reply shows the replied user's handle before its text.
        assertEquals("回复 @" + myName + "：顺便看看窑", text(recycler, 2, R.id.content_text));
        JSONObject top = post("/API/Spirit/GetInteractArticleComments", me, "id", "2", "count", "20", "pageIndex", "1")
                .getJSONArray("returnData").getJSONObject(0);
        // The top comment counts both replies, though the second one answered a reply rather than
        // the comment.
        assertEquals(2, top.getIntValue("CommentCount"));
    }
}
