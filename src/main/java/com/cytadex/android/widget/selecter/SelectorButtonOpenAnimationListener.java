/*
 * When the open animation ends, swaps the button's arrow to the open-arrow drawable; start and
 * repeat events are ignored. The arrow field must still be bound when the animation ends.
 */
package com.cytadex.android.widget.selecter;

import android.view.animation.Animation;

import com.cytadex.android.R;

class SelectorButtonOpenAnimationListener implements Animation.AnimationListener {
  final SelectorButton button;

  SelectorButtonOpenAnimationListener(SelectorButton button) {
    this.button = button;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    button.selectorButtonArrow.setImageResource(R.mipmap.icon_arrow_open_a);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
