// Stand-in for the Umeng push SDK's PushAgent (a service that can't run here): addAlias is a no-op.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
    }
}
