/*
 * Test helper that drives the main screen to its Think page, taps one list row and returns the
 * intent of the screen that tap starts, after checking its class. Each step waits on the UI: first
 * for a ThinkFragment with a view, then for enough rows, then for the row's view holder after
 * scrolling.
 */
package cn.gardavan.memore.ui.article;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.main.MainActivity;
import cn.gardavan.memore.ui.main_think.ThinkFragment;

import org.robolectric.Robolectric;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home "Think" tab, where a user taps a topic (position 0) or an article (newest first) to open it. */
final class ThinkTab {
    private ThinkTab() {
    }

    static Intent tap(int position, Class<?> opens) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        // Page 3 of the pager is the Think tab; the lookup polls because its fragment and view may
        // not exist right after the switch.
        waitFor(() -> think(main) != null && think(main).getView() != null);
        RecyclerView recycler = (RecyclerView) think(main).getView().findViewById(R.id.recycler);
        // The count must exceed the position, so tapping position 4 needs at least five rows.
        waitFor(() -> recycler.getAdapter().getItemCount() > position);
        recycler.scrollToPosition(position);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Searches the child fragments of the fragment in R.id.content and returns null while none is
     * a ThinkFragment.
     */
    private static Fragment think(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments()) {
            if (f instanceof ThinkFragment) return f;
        }
        return null;
    }
}
