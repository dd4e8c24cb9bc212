/*
 * Checks the review list screen for both kinds of subject. Reviews are written straight to the
 * test backend, then the screen is built with the same extras the detail screens send. Experience
 * 4 and goods 5 get reviews. Experience 3 and goods 4 get none, so they show the empty state with
 * a message specific to each type. Newest reviews come first: the second review written for
 * experience 4 appears as row 0.
 */
package cn.gardavan.memore.ui.evaluate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** opens the reviews as the detail screens do: type_intent 1 for an experience, 2 for goods */
    private static RecyclerView open(int type, int id) throws Exception {
        Intent intent = new Intent().putExtra("intentId", id).putExtra("type_intent", type);
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        final RecyclerView recycler = (RecyclerView) a.findViewById(R.id.recycler);
        // Returns as soon as any child is laid out, whether that child is a review row or the
        // single empty-state view.
        waitFor(() -> recycler.getChildCount() > 0);
        return recycler;
    }

    private static String text(RecyclerView recycler, int row, int id) {
        return ((TextView) recycler.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** the empty state's text (ErrorView: icon, message, action) */
    private static String message(RecyclerView recycler) {
        // Only valid when the empty-state view is the list's sole child; index 1 picks the message
        // between the icon and the action.
        return ((TextView) ((ViewGroup) recycler.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void readsTheReviewsOfAnExperienceAndOfAProduct() throws Exception {
        String token = TestBackend.signIn();
        TestBackend.BACKEND.review(token, "experience", 4, "拉坯比想象中难");
        TestBackend.BACKEND.review(token, "experience", 4, "作品寄到了");
        TestBackend.BACKEND.review(token, "goods", 5, "做工很好");

        RecyclerView experience = open(1, 4);
        // Both reviews of experience 4 appear, and the goods review is not among them.
        assertEquals(2, experience.getChildCount());
        assertEquals("作品寄到了", text(experience, 0, R.id.content));
        assertEquals("拉坯比想象中难", text(experience, 1, R.id.content));
        // Experience 3 has no reviews, so the list holds the empty-state view.
        assertEquals("体验得好开心，还没顾得上评价", message(open(1, 3)));

        RecyclerView goods = open(2, 5);
        // Goods 5 shows only its own review, kept apart from the experience reviews.
        assertEquals(1, goods.getChildCount());
        assertEquals("做工很好", text(goods, 0, R.id.content));
        assertEquals("这里的评论都去隔壁体验了", message(open(2, 4)));
    }
}
