/*
 * Base application that sets up PreferenceHelper's shared preferences at process start.
 */
package cn.valrarix.lib.base;

import android.app.Application;

import cn.valrarix.lib.utils.PreferenceHelper;

public abstract class AbstractApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceHelper.init(this);
    }
}
