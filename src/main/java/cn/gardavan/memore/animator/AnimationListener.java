/*
 * Groups callbacks for an animation's start, its per-frame progress applied to a typed view, and
 * its stop; the class itself cannot be instantiated.
 */
package cn.gardavan.memore.animator;

import android.view.View;

/**
 * anim listener
 */
public class AnimationListener {
    private AnimationListener() {
    }

    public interface Start {
        void onStart();
    }

    public interface Update<V extends View> {
        void update(V view, float progress);
    }

    public interface Stop {
        void onStop();
    }
}
