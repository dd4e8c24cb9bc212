package cn.gardavan.memore.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.ui.account.AccountActivity;
import cn.valrarix.lib.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Test
    public void opensAccountAndSignsOut() throws Exception {
        TestBackend.signIn();
        // A cached profile is seeded so that signing out has something to clear.
        PreferenceHelper.commitString("user_json", "{\"Id\":1}");
        final List<String> received = new ArrayList<>();
        // The receiver is registered before the activity is built, so the "loginOut" broadcast
        // cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("loginOut"));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.account).performClick();
        assertEquals(AccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This lets the work posted by the first click run before the second click.
        waitFor(() -> true);

        activity.findViewById(R.id.login_out).performClick();
        // Signing out broadcasts "loginOut" once, clears the token and the cached profile, and
        // finishes the screen.
        waitFor(() -> received.size() == 1);
        assertNull(PreferenceHelper.getString("userToken", null));
        assertNull(PreferenceHelper.getString("user_json", null));
        assertTrue(activity.isFinishing());
    }
}
