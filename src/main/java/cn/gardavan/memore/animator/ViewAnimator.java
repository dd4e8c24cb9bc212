/*
 * Collects property animations on one view through chained calls, then plays them all together
 * with one shared duration and optional start and stop callbacks. Every call before start only
 * records a setting or adds an animator. start builds a new AnimatorSet from whatever has been
 * added so far.
 */
package cn.gardavan.memore.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 链式的 View 属性动画
 */
public class ViewAnimator {
    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    private long duration;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationY(float... y) {
        animators.add(ObjectAnimator.ofFloat(view, "translationY", y));
        return this;
    }

    public ViewAnimator bounce() {
        // Keyframes along Y are spread evenly over the duration: rest, a 30-pixel rise, back, a
        // 15-pixel rise, back. The doubled zeros at both ends hold the view still briefly before
        // and after the hops.
        return translationY(0, 0, -30, 0, -15, 0, 0);
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator onStart(AnimationListener.Start startListener) {
        this.startListener = startListener;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // If duration was never called, it stays 0 and that value is applied to the whole set.
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
    }
}
