/*
 * Checks the update prompt that appears when the app starts. updateDialog makes the backend serve
 * a given version code and forced flag, grants phone, storage and location permissions, starts the
 * app through StartTest.start, and waits for the latest dialog. One test ignores a newer optional
 * version and checks that the choice is remembered and the prompt is not shown again. The other
 * checks that a forced version hides the ignore button and that updating queues one download of
 * the backend's apk. The backend is shared by the whole class, so servedVersionBack puts version
 * 37, not forced, back after every test.
 */
package cn.gardavan.memore.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.gardavan.memore.StartTest;
import cn.gardavan.memore.TestBackend;
import cn.valrarix.lib.utils.PreferenceHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static cn.gardavan.memore.TestBackend.BACKEND;
import static cn.gardavan.memore.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.init();
    }

    /**
     * Backend state outlives a single test, so the served version goes back to 37, not forced,
     * even when a test fails.
     */
    @After
    public void servedVersionBack() {
        BACKEND.setVersion(37, false);
    }

    /**
     * The permissions are granted before StartTest.start, so they are already in place when the
     * starting app checks them.
     */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** the dialog that the app's start shows for the version the backend serves */
    private static AlertDialog updateDialog(int versionCode, boolean forced) throws Exception {
        BACKEND.setVersion(versionCode, forced);
        grantPermissions();
        StartTest.start();
        // The dialog appears only after the version reply arrives, so the helper waits for it
        // before casting the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offersANewerVersionUntilItIsIgnored() throws Exception {
        // Version 38 is above the 37 served by default, so it counts as an update; being not
        // forced, it can be ignored.
        AlertDialog dialog = updateDialog(38, false);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("有新的版本可以更新"));

        // The neutral button ignores the version, which closes the dialog and stores 38 under
        // ignore_version.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> true);
        assertFalse(dialog.isShowing());
        assertEquals(38, PreferenceHelper.getInt("ignore_version", 0));

        StartTest.tab(StartTest.start(), 0); // the home content arrives after the version reply
        waitFor(() -> true);
        // The latest dialog is still the old instance, so the second start showed no new prompt
        // for the ignored version 38.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedVersionCannotBeIgnoredAndUpdateDownloadsIt() throws Exception {
        AlertDialog dialog = updateDialog(38, true);
        // When the version is forced, the ignore button is gone, so the update cannot be skipped.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download URL is built from the local backend's port plus /memore.apk, so this also
        // checks that the apk is fetched from the backend that served the version.
        assertEquals("http://127.0.0.1:" + BACKEND.port() + "/memore.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
