// Stand-in for Umeng analytics' MobclickAgent (a service: the served 6.1.4 jar, called without its
// init on the JVM, throws on a non-daemon worker thread and would report to Umeng): a no-op.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onProfileSignIn(String provider, String puid) {
    }
}
