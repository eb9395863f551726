/*
 * Contract for producing the animators to run on a given target view.
 */
package com.cytadex.components.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {

    public Animator[] createAnimators(View target);
}
