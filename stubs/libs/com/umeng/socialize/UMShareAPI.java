// Stand-in for the Umeng share SDK's UMShareAPI (a service that can't run here: no WeChat, QQ or
// Weibo app, no network). doOauthVerify answers synchronously: "cancelled", unless a test has set
// nextAuthError or nextAuthData for the next call (each is used once, then reset).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    /** Test hook: if set, the next doOauthVerify answers onComplete with this map. */
    public static Map<String, String> nextAuthData;
    /** Test hook: if set, the next doOauthVerify answers onError with this (checked first). */
    public static Throwable nextAuthError;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_AUTHORIZE = 0;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        Throwable error = nextAuthError;
        Map<String, String> data = nextAuthData;
        nextAuthError = null;
        nextAuthData = null;
        if (listener == null) return;
        listener.onStart(media);
        if (error != null) listener.onError(media, ACTION_AUTHORIZE, error);
        else if (data != null) listener.onComplete(media, ACTION_AUTHORIZE, data);
        else listener.onCancel(media, ACTION_AUTHORIZE);
    }

    /** No platform activity ever answers here, so there is nothing to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
