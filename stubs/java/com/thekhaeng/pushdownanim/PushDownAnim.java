// Stand-in for PushDownAnim (not served here): shrinks the given views while they are pressed and
// lets them grow back on release (clickable views only). The touch listener returns false, so
// clicks go through as usual.
package com.thekhaeng.pushdownanim;

import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim implements View.OnTouchListener {
    public static final int MODE_SCALE = 0;
    public static final int MODE_STATIC_DP = 1;
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private int mode = MODE_SCALE;
    private float scale = 0.97f;
    private long durationPush = 50;
    private long durationRelease = 125;
    private TimeInterpolator interpolatorPush = DEFAULT_INTERPOLATOR;
    private TimeInterpolator interpolatorRelease = DEFAULT_INTERPOLATOR;

    private PushDownAnim() {
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        PushDownAnim anim = new PushDownAnim();
        for (View view : views) {
            view.setOnTouchListener(anim);
        }
        return anim;
    }

    /**
     * MODE_SCALE: scale is the pressed size factor. MODE_STATIC_DP: scale is how many dp the view
     * shrinks by on each side.
     */
    public PushDownAnim setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long duration) {
        this.durationPush = duration;
        return this;
    }

    public PushDownAnim setDurationRelease(long duration) {
        this.durationRelease = duration;
        return this;
    }

    public PushDownAnim setInterpolatorPush(TimeInterpolator interpolator) {
        this.interpolatorPush = interpolator;
        return this;
    }

    public PushDownAnim setInterpolatorRelease(TimeInterpolator interpolator) {
        this.interpolatorRelease = interpolator;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A view that is not clickable gets no release after the press, so it is left alone.
        if (!view.isClickable()) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            float pressed = pressedScale(view);
            view.animate().scaleX(pressed).scaleY(pressed)
                    .setDuration(durationPush).setInterpolator(interpolatorPush).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1f).scaleY(1f)
                    .setDuration(durationRelease).setInterpolator(interpolatorRelease).start();
        }
        return false;
    }

    private float pressedScale(View view) {
        if (mode == MODE_SCALE) {
            return scale;
        }
        int size = Math.max(view.getWidth(), view.getHeight());
        if (size == 0) {
            return 1f;
        }
        float shrinkPx = scale * view.getResources().getDisplayMetrics().density * 2;
        return Math.max(0f, (size - shrinkPx) / size);
    }
}
