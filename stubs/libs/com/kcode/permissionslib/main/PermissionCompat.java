// Stand-in for kcode permissionslib's PermissionCompat (not served here): request() checks each
// permission with ContextCompat.checkSelfPermission and answers synchronously (no request dialog).
package com.kcode.permissionslib.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionCompat {
    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Builder builder) {
        this.context = builder.context;
        this.permissions = builder.permissions;
        this.callBack = builder.callBack;
    }

    public void request() {
        if (callBack == null) return;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                callBack.onDenied(permission);
                return;
            }
        }
        callBack.onGrant();
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        /** The rationale text only shows in the real library's request dialog. */
        public Builder addPermissionRationale(String rationale) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
