/*
 * Robolectric test of the topic screen opened from the first row of the Think tab. It seeds one
 * comment on topic 2 through the backend and signs in again. It then checks the topic header and
 * that comment, publishes a reply through PublishCommentActivity and waits for it to show, and
 * checks the share toast with a preset share result.
 */
package cn.gardavan.memore.ui.article;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.comment.PublishCommentActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    private static String text(RecyclerView recycler, int position, int id) {
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void readsTheTopicAndJoinsIt() throws Exception {
        // Seeds one top-level comment (Parent 0) on topic 2, so the list has a row after the
        // header.
        post("/API/Spirit/SaveTopicComments", TestBackend.signIn(), "Content", "外婆的樟木箱", "TopicId", "2", "Parent", "0");
        TestBackend.signIn();
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                ThinkTab.tap(0, TopicDetailActivity.class)).setup().get();
        RecyclerView recycler = (RecyclerView) topic.findViewById(R.id.recycler);
        // Row 0 is the topic header and row 1 the first comment, so at least two children are
        // needed.
        waitFor(() -> recycler.getChildCount() >= 2);
        assertEquals("家里最老的一件器物", text(recycler, 0, R.id.title));
        assertTrue(text(recycler, 0, R.id.info).startsWith("1评论"));
        assertEquals("外婆的樟木箱", text(recycler, 1, R.id.content_text));

        topic.findViewById(R.id.reply).performClick();
        Intent intent = shadowOf(topic).getNextStartedActivity();
        assertEquals(PublishCommentActivity.class.getName(), intent.getComponent().getClassName());
        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class, intent).setup().get();
        EditText content = (EditText) publish.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.content);
        assertEquals("回复 @话题 家里最老的一件器物", content.getHint().toString());
        content.setText("爷爷的搪瓷缸");
        publish.findViewById(R.id.publish).performClick();
        waitFor(publish::isFinishing);
        // Three items after the reply: the header, the new reply at position 1 and the seeded
        // comment after it, so newest comes first.
        waitFor(() -> recycler.getAdapter().getItemCount() == 3 && recycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals("爷爷的搪瓷缸", text(recycler, 1, R.id.content_text));

        // Presets the result the share call reports, so the click yields the success toast rather
        // than a cancel.
        ShareAction.nextShareResult = SHARE_MEDIA.WEIXIN;
        topic.findViewById(R.id.share).performClick();
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true); // lets ButterKnife's debounce re-enable clicks before the looper is reset
    }
}
