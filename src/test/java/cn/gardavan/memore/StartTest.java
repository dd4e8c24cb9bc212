/*
 * Boots the app under Robolectric with native graphics against the local backend and checks the
 * main screen end to end. The public static helpers let a test drive the UI: start launches the
 * manifest's launcher activity, and tab and openMenu pump the main looper through
 * TestBackend.waitFor until asynchronous loads or animations settle. find, tap and started locate
 * a text, click its nearest clickable ancestor and read the activity that click launched. signIn
 * writes a freshly registered user's token and JSON into preferences, so a test calls it before
 * building the screen that should see that user.
 */
package cn.gardavan.memore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.gardavan.memore.ui.main.MainActivity;
import cn.valrarix.lib.utils.PreferenceHelper;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the stubs/ backend starts (TestBackend), the app boots through its manifest
 * (the Application, then the launcher activity), prints what the main screen shows and saves a
 * screenshot to the file named by the system property shot.file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * TestBackend.init has an empty body; calling it forces TestBackend's class initialisation,
     * which starts the backend and sets the memore.api property before this class's tests run.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /** boots the app as the launcher does: the manifest's launcher activity, under the Application it names */
    public static MainActivity start() throws Exception {
        // Resolves the launcher intent the manifest declares, as a home screen would, rather than
        // naming the activity directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Fails if the manifest's launcher is any class other than MainActivity, which the cast
        // below relies on.
        assertEquals(MainActivity.class, launcher);
        // setup() drives create, start, post-create, resume and visible, so the window has views
        // to search; the launch intent is passed so the activity gets it from getIntent().
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** selects a home tab and returns its page once the backend's content is laid out */
    public static View tab(MainActivity activity, int page) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(page).select();
        // Pages are fragments created and filled asynchronously, so this waits until the page's
        // RecyclerView exists and has at least one laid-out row, failing after ten seconds.
        waitFor(() -> pageRecycler(pager, page) != null && pageRecycler(pager, page).getChildCount() > 0);
        return pageView(pager, page);
    }

    /** taps the toolbar's menu button and lets the guillotine animation finish; returns the menu */
    public static View openMenu(MainActivity activity) throws Exception {
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton directly under the toolbar, which is the type of the toolbar's
        // navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The view that is watched is menu_content's parent, not menu_content itself.
        View menu = (View) activity.findViewById(R.id.menu_content).getParent();
        // Waits until the parent's rotation reaches 0, which this helper treats as the end of the
        // animation.
        waitFor(() -> menu.getRotation() == 0f);
        return menu;
    }

    /** registers a user and signs the app in as LoginPresenter does (token and user_json); returns the User JSON */
    public static JSONObject signIn() throws Exception {
        JSONObject user = TestBackend.register(TestBackend.newPhone(), "secret123");
        // Stores the user JSON and its Token field under user_json and userToken, the two keys
        // named after LoginPresenter.
        PreferenceHelper.commitString("user_json", user.toJSONString());
        PreferenceHelper.commitString("userToken", user.getString("Token"));
        return user;
    }

    /** the first visible TextView showing exactly that text, or null */
    public static TextView find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so INVISIBLE and GONE branches are
        // both skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact, case-sensitive match on the whole text, checked before the children, so the
        // search is depth-first pre-order and an outer TextView wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** taps the text as a user would: the click goes to the nearest clickable view holding it */
    public static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        // Climbs the parents until one has a click listener, since a text is often a child of the
        // clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The condition is already true, so this only idles the main looper for 20 ms, letting
        // work posted by the click run.
        waitFor(() -> true);
    }

    /** the activity the last tap started (its class), with the intent's extras checked by the caller */
    public static Intent started(Activity activity, Class<?> expected) {
        // Takes the next queued started intent, so each call sees a different launch; null means
        // the click launched nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startsOnTheFourHomeTabs() throws Exception {
        // Checks that the Application is the app's App class and that its base component is set.
        assertTrue(((App) RuntimeEnvironment.getApplication()).getBaseComponent() != null);
        MainActivity activity = start();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each line reads the tab title in brackets followed by the page's visible texts
            // joined by " | ", for example [体验] 城市漫步 | 更多 | 胡同里的老北京.
            shown.append("[").append(tabs.getTabAt(i).getText()).append("] ")
                    .append(String.join(" | ", texts(tab(activity, i)))).append('\n');
            // The screenshot is taken once, after the first tab has loaded, so the image shows
            // that page.
            if (i == 0) {
                screenshot(activity.getWindow().getDecorView());
            }
        }
        System.out.println("Main screen:\n" + shown);
        // contains rather than equals, so texts beyond these runs do not fail the check; the whole
        // dump is the failure message.
        assertTrue(shown.toString(), shown.toString().contains("[推荐] 胡同里的老北京"));
        assertTrue(shown.toString(), shown.toString().contains("[体验] 城市漫步 | 更多 | 胡同里的老北京"));
        assertTrue(shown.toString(), shown.toString().contains("[闪念] 家里最老的一件器物"));
        assertTrue(shown.toString(), shown.toString().contains("[品味] 器物之美 | 林木"));

        // The back presses below depend on this order: the first closes the open menu without a
        // toast, the second only shows the exit hint, and the third finishes the activity.
        View menu = openMenu(activity);
        activity.onBackPressed();
        // Waits for the menu to end its closing step INVISIBLE before the next back press.
        waitFor(() -> menu.getVisibility() == View.INVISIBLE);
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertEquals("再按一次退出应用~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static View pageView(ViewPager pager, int page) {
        // R.id.content holds the main fragment; the tab pages live in its child fragment manager.
        Fragment main = ((FragmentActivity) pager.getContext()).getSupportFragmentManager().findFragmentById(R.id.content);
        // Uses the android:switcher:<pager id>:<position> tag that FragmentPagerAdapter gives its
        // pages; the result is null until the pager has created that page.
        Fragment tab = main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return tab == null ? null : tab.getView();
    }

    private static RecyclerView pageRecycler(ViewPager pager, int page) {
        View v = pageView(pager, page);
        // Null while the page or its view does not exist yet, which the wait loop in tab checks
        // for.
        return v == null ? null : (RecyclerView) v.findViewById(R.id.recycler);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are dropped, so blank labels add no empty entries between separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void screenshot(View decor) throws Exception {
        // Sized to the decor view, which must already be laid out, because a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes draw and compress produce real pixels and PNG bytes.
        decor.draw(new Canvas(bitmap));
        // A relative name resolves against the test run's working directory; the default is
        // shot.png.
        String file = System.getProperty("shot.file", "shot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
