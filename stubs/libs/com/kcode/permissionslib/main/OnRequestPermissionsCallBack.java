// Stand-in for kcode permissionslib (not served here): the answer to PermissionCompat.request().
package com.kcode.permissionslib.main;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
