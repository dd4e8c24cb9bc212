/*
 * Rotates a menu view about the centre of its opening button, turning it 90° to close it and back
 * to 0° to open it. The constructor wires the opening and closing views' clicks to open() and
 * close(). Both methods build a rotation ObjectAnimator through animate(), which reports progress
 * to the optional listener. The isOpening and isClosing flags make a second call a no-op while
 * either animation is running.
 */
package cn.gardavan.memore.widget.guillotine.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import cn.gardavan.memore.widget.guillotine.interfaces.GuillotineListener;

/**
 * 菜单绕打开按钮旋转 90° 展开/收起 (铡刀式)
 */
public class GuillotineAnimation {
    /**
     * Rotation of the fully open menu; the closed rotation is ±90° from it.
     */
    private static final float ROTATION_OPENED = 0f;

    private final View mGuillotineView;
    private final View mOpeningView;
    private final long mDuration;
    /**
     * +90° for right-to-left layouts, -90° otherwise; it is also the divisor for progress in
     * animate().
     */
    private final float mRotationClosed;
    private final GuillotineListener mListener;
    /**
     * Set for the whole run of an animation and cleared in onAnimationEnd, so at most one of
     * open()/close() can be running.
     */
    private boolean isOpening;
    private boolean isClosing;

    private GuillotineAnimation(GuillotineBuilder builder) {
        mGuillotineView = builder.guillotineView;
        mOpeningView = builder.openingView;
        mDuration = builder.duration;
        mRotationClosed = builder.isRightToLeftLayout ? 90f : -90f;
        mListener = builder.guillotineListener;
        // Click handlers are attached here, so build() takes over both views' click listeners.
        builder.openingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        builder.closingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Starting closed puts the menu at the closed angle and hides it; open() makes it visible
        // again when its animation starts.
        if (builder.isClosedOnStart) {
            mGuillotineView.setRotation(mRotationClosed);
            mGuillotineView.setVisibility(View.INVISIBLE);
        }
    }

    public void open() {
        // A call made while either animation runs is dropped, not queued.
        if (isOpening || isClosing) {
            return;
        }
        isOpening = true;
        // The pivot is the centre of the opening view, computed from its getX()/getY() position.
        // It is set only here, so close() turns about the pivot left by the last open().
        mGuillotineView.setPivotX(mOpeningView.getX() + mOpeningView.getWidth() / 2f);
        mGuillotineView.setPivotY(mOpeningView.getY() + mOpeningView.getHeight() / 2f);
        animate(mRotationClosed, ROTATION_OPENED, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is switched on at start so the rotation in from the closed angle is
                // seen.
                mGuillotineView.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.onGuillotineOnOpen();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag before notifying lets the listener call close() from
                // onGuillotineOpened.
                isOpening = false;
                if (mListener != null) {
                    mListener.onGuillotineOpened();
                }
            }
        });
    }

    public void close() {
        if (isClosing || isOpening) {
            return;
        }
        isClosing = true;
        animate(ROTATION_OPENED, mRotationClosed, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onGuillotineOnClose();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isClosing = false;
                // Hidden only after the rotation finishes, so the closing motion stays visible.
                mGuillotineView.setVisibility(View.INVISIBLE);
                if (mListener != null) {
                    mListener.onGuillotineClosed();
                }
            }
        });
    }

    /**
     * Animates the view's "rotation" property from one angle to the other over mDuration and
     * attaches the start/end listener given by open() or close().
     */
    private void animate(float from, float to, AnimatorListenerAdapter listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mGuillotineView, "rotation", from, to);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mListener != null) {
                    float rotation = (Float) animation.getAnimatedValue();
                    // Maps the angle to 0 when closed and 1 when open. For example, with
                    // mRotationClosed = -90: -90 gives 1 - 1 = 0, -45 gives 1 - 0.5 = 0.5, and 0
                    // gives 1. Closing reports the same values in reverse.
                    mListener.onGuillotineProgress(1f - rotation / mRotationClosed);
                }
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Collects the three views and the options; only build() applies them, through the private
     * constructor.
     */
    public static class GuillotineBuilder {
        private final View guillotineView;
        private final View closingView;
        private final View openingView;
        /**
         * Stays 0 unless setDuration is called.
         */
        private long duration;
        private boolean isRightToLeftLayout;
        private boolean isClosedOnStart;
        private GuillotineListener guillotineListener;

        public GuillotineBuilder(View guillotineView, View closingView, View openingView) {
            this.guillotineView = guillotineView;
            this.closingView = closingView;
            this.openingView = openingView;
        }

        public GuillotineBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public GuillotineBuilder setRightToLeftLayout(boolean isRightToLeftLayout) {
            this.isRightToLeftLayout = isRightToLeftLayout;
            return this;
        }

        public GuillotineBuilder setClosedOnStart(boolean isClosedOnStart) {
            this.isClosedOnStart = isClosedOnStart;
            return this;
        }

        public GuillotineBuilder setGuillotineListener(GuillotineListener guillotineListener) {
            this.guillotineListener = guillotineListener;
            return this;
        }

        public GuillotineAnimation build() {
            return new GuillotineAnimation(this);
        }
    }
}
