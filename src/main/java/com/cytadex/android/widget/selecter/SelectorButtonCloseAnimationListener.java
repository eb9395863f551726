/*
 * When the close animation ends, sets the button's arrow image to the closed-arrow drawable; start
 * and repeat events do nothing. The arrow view must still be bound when the animation ends.
 */
package com.cytadex.android.widget.selecter;

import android.view.animation.Animation;

import com.cytadex.android.R;

class SelectorButtonCloseAnimationListener implements Animation.AnimationListener {
  final SelectorButton button;

  SelectorButtonCloseAnimationListener(SelectorButton button) {
    this.button = button;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    button.selectorButtonArrow.setImageResource(R.mipmap.icon_arrow_close);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
