/*
 * Counts from 0 up to a given number by starting a ValueAnimator, whose frames a
 * NumberUpdateListener hands back to showNumber as text.
 */
package com.cytadex.components.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts up from 0 to the number it is given.
 */
public class RaiseNumberAnimTextView extends TextView {

    /**
     * Milliseconds; read when an animation starts, so set it before calling setNumberWithAnim.
     */
    private long duration = 1000;
    private TimeInterpolator interpolator;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setNumberWithAnim(float number) {
        start(ValueAnimator.ofFloat(0f, number), true);
    }

    public void setNumberWithAnim(int number) {
        start(ValueAnimator.ofInt(0, number), false);
    }

    private void start(ValueAnimator animator, boolean decimals) {
        animator.setDuration(duration);
        // A null interpolator leaves the animator's default.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new NumberUpdateListener(this, decimals));
        animator.start();
    }

    void showNumber(Object value, boolean decimals) {
        // Float frames come from ofFloat and are written with two decimals and a dot, so 3.456
        // shows as 3.46; int frames are written as plain integers.
        setText(decimals ? String.format(Locale.US, "%.2f", (Float) value) : String.valueOf(value));
    }
}
