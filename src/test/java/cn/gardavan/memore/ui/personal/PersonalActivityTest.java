package cn.gardavan.memore.ui.personal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.gardavan.memore.R;
import cn.gardavan.memore.TestBackend;
import cn.gardavan.memore.common.model.User;
import cn.gardavan.memore.dialog.EditorDialog;
import cn.valrarix.lib.utils.PreferenceHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static cn.gardavan.memore.TestBackend.post;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    /**
     * This list holds every User broadcast on "userUpdate" during the test, in arrival order.
     */
    private final List<User> updates = new ArrayList<>();
    private String token;
    private PersonalActivity activity;
    private TextView nickName;

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    @Before
    public void setUp() throws Exception {
        token = TestBackend.signIn();
        // The receiver is registered before the activity is built, so no update broadcast is
        // missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add((User) intent.getParcelableExtra("action_result"));
            }
        }, new IntentFilter("userUpdate"));
        activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        nickName = (TextView) activity.findViewById(R.id.nick_name);
        // The profile loads asynchronously, so wait for the nickname to fill before a test reads
        // it.
        waitFor(() -> nickName.getText().length() > 0);
    }

    /**
     * This is the profile as the backend holds it now, which is the reference the screen and cache
     * are checked against.
     */
    private JSONObject serverUser() throws Exception {
        return JSON.parseObject(post("/Api/Account/GetUserInfo", token).getString("returnData"));
    }

    /**
     * This is the profile cached under "user_json". It is null when nothing is cached.
     */
    private static JSONObject storedUser() {
        return JSON.parseObject(PreferenceHelper.getString("user_json", null));
    }

    @Test
    public void editsTheNickname() throws Exception {
        assertEquals(serverUser().getString("NickName"), nickName.getText().toString());

        nickName.performClick();
        waitFor(() -> true); // ButterKnife's debounce
        EditorDialog dialog = (EditorDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("小明");
        dialog.findViewById(R.id.sure).performClick();
        // The broadcast marks the end of the save; after it, the server, the cache, the broadcast
        // and the screen must all agree.
        waitFor(() -> updates.size() == 1);

        assertEquals("小明", serverUser().getString("NickName"));
        assertEquals("小明", storedUser().getString("NickName"));
        assertEquals("小明", updates.get(0).NickName);
        assertEquals("小明", nickName.getText().toString());
    }

    @Test
    public void uploadsTheAvatar() throws Exception {
        File picked = new File(activity.getCacheDir(), "picked.png");
        // The picked path must be a real image file on disk, because the picked path is what gets
        // uploaded.
        ImageIO.write(new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB), "png", picked);
        String nick = nickName.getText().toString();

        activity.findViewById(R.id.head_icon).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        // The picker's answer is faked as a path list under "select_result", the key
        // PhotoPicker.EXTRA_RESULT uses.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        waitFor(() -> updates.size() == 1);

        String url = serverUser().getString("HeadPic");
        assertTrue(url, url.contains("/upload/"));
        // Changing the avatar must leave the nickname untouched.
        assertEquals(nick, serverUser().getString("NickName"));
        assertEquals(url, storedUser().getString("HeadPic"));
        assertEquals(url, updates.get(0).HeadPic);
    }
}
