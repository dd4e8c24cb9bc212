// Stand-in for the leeiidesu PayModule's PayHelper (Alipay / WeChat Pay billing, not served and not
// run here): no payment is ever made. startPay answers synchronously "cancelled" (unpaid), unless a
// test has set nextPayPaid for the next call (used once, then reset). A "paid" answer also stands in
// for the payment service's notification to the server: the charge's id is posted to its notify_url.
package com.leeiidesu.paymodule;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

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
        if (paid) notifyServer(payData);
        if (listener == null) return;
        listener.onResult(paid ? new PayResult(channel, 0, "success") : new PayResult(channel, -2, "cancel"));
    }

    /** the service's own notification, sent apart from the app (a lost one leaves the order unpaid) */
    private static void notifyServer(final String payData) {
        new Thread(() -> {
            try {
                JSONObject charge = new JSONObject(payData);
                HttpURLConnection c = (HttpURLConnection) new URL(charge.getString("notify_url")).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("id=" + URLEncoder.encode(charge.getString("id"), "UTF-8")).getBytes("UTF-8"));
                }
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                // not a charge of the backend, or it can't be reached
            }
        }).start();
    }
}
