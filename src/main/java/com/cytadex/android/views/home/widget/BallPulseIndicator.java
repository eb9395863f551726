/*
 * Draws three filled circles in a row, centred in the host view, and scales each one by its own
 * entry in scaleFloats. createAnimators starts three looping animators that shrink each circle to
 * half size and back, each with a different start delay. An IndicatorUpdateListener per animator
 * writes the current value into scaleFloats and asks the view to redraw. The base controller calls
 * createAnimators once through initAnimators, and draw runs on every frame.
 */
package com.cytadex.android.views.home.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class BallPulseIndicator extends BaseIndicatorController {
    public static final float ScaleFloat = 1.0f;

    /**
     * One scale factor per circle, indexed 0 to 2 from left to right, written by the update
     * listeners and read by draw.
     */
    float[] scaleFloats = new float[]{ScaleFloat, ScaleFloat, ScaleFloat};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 10.0f;
        // Six radii (three diameters) plus two gaps fill the shorter side: for a 150×150 view the
        // radius is (150 - 20) / 6 ≈ 21.67.
        float radius = (Math.min(getWidth(), getHeight()) - circleSpacing * 2) / 6;
        // Centre of the leftmost circle is one diameter plus one gap left of the view centre,
        // which puts the middle circle on centre. With 150 px the left centre is 75 - 53.33 ≈
        // 21.67, so that circle touches the left edge.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            // Saving and restoring around each circle keeps its translate and scale from adding up
            // across the loop.
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Scaling after the translate shrinks the circle about its own centre rather than
            // about the canvas origin.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // Staggered delays of 120, 300 and 480 ms make the circles pulse in turn from left to
        // right.
        int[] delays = new int[]{120, 300, 480};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Each cycle runs from full size down to half and back to full over the 1200 ms
            // duration.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(new float[]{1.0f, 0.5f, 1.0f});

            scaleAnim.setDuration(1200L);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.addUpdateListener(new IndicatorUpdateListener(this, index));
            // The animators are already running when returned, so a later START status skips them.
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }
}
