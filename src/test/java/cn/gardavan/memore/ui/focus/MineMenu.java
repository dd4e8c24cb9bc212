package cn.gardavan.memore.ui.focus;

import android.app.Activity;
import android.content.Intent;

import cn.gardavan.memore.R;
import cn.gardavan.memore.ui.main.MainActivity;

import org.robolectric.Robolectric;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine menu of the home screen: a tap on one of its entries, and the screen it opens. */
public final class MineMenu {
    private MineMenu() {
    }

    /**
     * Builds a fresh MainActivity and taps the entry inside menu_content. It fails unless exactly
     * the expected screen starts, then returns that screen built from the same intent.
     */
    public static <T extends Activity> T open(int entry, Class<T> opens) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets setup posts run before the tap, so the entry is clickable.
        waitFor(() -> true);
        main.findViewById(R.id.menu_content).findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(opens, intent).setup().get();
    }
}
