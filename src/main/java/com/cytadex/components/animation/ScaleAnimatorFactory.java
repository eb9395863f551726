/*
 * Builds a pair of float animators that grow a view's scaleX and scaleY from a configured start
 * factor up to full size, with half size as the default start.
 */
package com.cytadex.components.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimatorFactory implements AnimatorFactory {

    private static final float DEFAULT_SCALE = 0.5f;
    private final float scale;

    public ScaleAnimatorFactory() {
        this(DEFAULT_SCALE);
    }

    public ScaleAnimatorFactory(float scale) {
        super();
        this.scale = scale;
    }

    @Override
    public Animator[] createAnimators(View target) {
        // Both animators share one start value, so the view scales evenly; with 0.5 each axis goes
        // from half to full size.
        Animator[] animators = new ObjectAnimator[]{ObjectAnimator.ofFloat(target, "scaleX", scale, 1),
                ObjectAnimator.ofFloat(target, "scaleY", scale, 1)};
        return animators;
    }
}
