/*
 * Per-frame callback that copies one animator's current value into the owner's scaleFloats at a
 * fixed index and then requests a redraw. Each circle therefore follows its own animator.
 */
package com.cytadex.android.views.home.widget;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 动画更新时写入对应小球的缩放值并重绘
 */
class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BallPulseIndicator owner;
    final int index;

    IndicatorUpdateListener(BallPulseIndicator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofFloat, so the animated value is a boxed Float.
        float value = (Float) animation.getAnimatedValue();
        owner.scaleFloats[index] = value;
        owner.invalidateView();
    }
}
