// Stand-in for the leeiidesu PayModule's PayHelper (Alipay / WeChat Pay billing, not served and not
// run here): no payment is ever made. startPay answers synchronously "cancelled" (unpaid), unless a
// test has set nextPayPaid for the next call (used once, then reset).
package com.leeiidesu.paymodule;

import android.app.Activity;

public class PayHelper {
    /** Test hook, for tests only: the next startPay answers "paid". */
    public static boolean nextPayPaid;

    private static final PayHelper INSTANCE = new PayHelper();

    public static PayHelper getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, String channel, String payData, OnPayResultListener listener) {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        if (listener == null) return;
        listener.onResult(paid ? new PayResult(channel, 0, "success") : new PayResult(channel, -2, "cancel"));
    }
}
