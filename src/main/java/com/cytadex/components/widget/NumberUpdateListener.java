/*
 * Forwards each frame of a RaiseNumberAnimTextView's ValueAnimator to showNumber, with decimals
 * telling it whether the animated value is a Float or an Integer.
 */
package com.cytadex.components.widget;

import android.animation.ValueAnimator;

/**
 * Shows each value of a RaiseNumberAnimTextView's count.
 */
class NumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RaiseNumberAnimTextView view;
    final boolean decimals;

    NumberUpdateListener(RaiseNumberAnimTextView view, boolean decimals) {
        this.view = view;
        this.decimals = decimals;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.showNumber(animation.getAnimatedValue(), decimals);
    }
}
