/*
 * Touch listener that, during drags, shows the fragment's top button when the scroll view's
 * visible bottom reaches its content and hides it otherwise. It never consumes the event.
 */
package com.cytadex.android.views.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class HomeScrollTouchListener implements View.OnTouchListener {

  private final HomeFragment fragment;

  private final ScrollView scrollView;

  HomeScrollTouchListener(HomeFragment fragment, ScrollView scrollView) {
    this.fragment = fragment;
    this.scrollView = scrollView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        int scrollY = scrollView.getScrollY();
        int height = scrollView.getHeight();
        int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
        // Example: scrollY 1200 plus height 800 meets a content height of 2000, so the button
        // shows; at scrollY 1100 it hides.
        if (scrollY + height >= scrollViewMeasuredHeight) {
          fragment.btnTopImg.setVisibility(View.VISIBLE);
        } else{
          fragment.btnTopImg.setVisibility(View.GONE);
        }
        break;
    }

    // Returning false lets the ScrollView still handle the move itself.
    return false;
  }

}
