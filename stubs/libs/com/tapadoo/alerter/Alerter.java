// Stand-in for Tapadoo Alerter 1.0.x (not served here): builds an Alert banner at the top of the
// activity's decor view, which hides itself after the duration.
package com.tapadoo.alerter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

public final class Alerter {
    private final Activity activity;
    private final Alert alert;
    private long duration = 3000;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    /** Like the real one, clears any Alert still showing in the activity. */
    public static Alerter create(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof Alert) ((Alert) child).hide();
        }
        return new Alerter(activity);
    }

    public Alerter setText(String text) {
        alert.text.setText(text);
        return this;
    }

    public Alerter setIcon(int iconId) {
        alert.icon.setImageResource(iconId);
        alert.icon.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        duration = milliseconds;
        return this;
    }

    /** A colour resource id, as in Alerter 1.0.x. */
    public Alerter setBackgroundColor(int colorResId) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        alert.setOnClickListener(listener);
        return this;
    }

    public Alert show() {
        alert.showIn((ViewGroup) activity.getWindow().getDecorView(), duration);
        return alert;
    }
}
