/*
 * Chains spec animation steps: when step 1 ends it starts step 2 on the owning
 * SelectSpecificationsLayout, step 3 likewise starts step 4, and any other index ends the chain.
 */
package com.cytadex.android.MallDetaileTest.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SpecAnimationEndListener extends AnimatorListenerAdapter {
    final SelectSpecificationsLayout owner;

    final int index;

    SpecAnimationEndListener(SelectSpecificationsLayout owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (index == 1 || index == 3) {
            owner.animateTo(index == 1 ? 2 :4);
        }
    }
}
