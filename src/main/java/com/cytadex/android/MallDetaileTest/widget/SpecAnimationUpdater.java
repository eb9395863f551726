/*
 * On each animation frame it scales the animated value by the owner's inset, passes it to
 * computeEndPoints for this listener's step index, and asks for a redraw with postInvalidate. The
 * animator must produce Float values for the cast to succeed.
 */
package com.cytadex.android.MallDetaileTest.widget;

import android.animation.ValueAnimator;

class SpecAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final SelectSpecificationsLayout owner;

    final int index;

    SpecAnimationUpdater(SelectSpecificationsLayout owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        value = value * owner.inset;
        owner.computeEndPoints(index, value);
        owner.postInvalidate();
    }
}
