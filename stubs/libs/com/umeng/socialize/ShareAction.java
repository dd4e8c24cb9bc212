// Stand-in for the Umeng share SDK's ShareAction (a service that can't run here). open() shows no
// share board: it answers synchronously for the first listed platform with onCancel, unless a test
// has set nextShareError (onError) or nextShareResult (onResult for that platform); used once, then reset.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** Test hook: if set, the next open() answers onResult for this platform. */
    public static SHARE_MEDIA nextShareResult;
    /** Test hook: if set, the next open() answers onError with this (checked first). */
    public static Throwable nextShareError;

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        SHARE_MEDIA result = nextShareResult;
        Throwable error = nextShareError;
        nextShareResult = null;
        nextShareError = null;
        if (callback == null) return;
        SHARE_MEDIA platform = result != null ? result : displayList.length > 0 ? displayList[0] : null;
        if (platform == null) return;
        callback.onStart(platform);
        if (error != null) callback.onError(platform, error);
        else if (result != null) callback.onResult(platform);
        else callback.onCancel(platform);
    }
}
