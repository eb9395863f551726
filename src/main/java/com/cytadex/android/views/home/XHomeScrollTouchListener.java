/*
 * Touch listener that checks on every move whether the scroll view's visible bottom has reached
 * its content height. It shows XHomeFragment's jump-to-top image when it has and hides it
 * otherwise. Other actions are ignored, and the event is never consumed.
 */
package com.cytadex.android.views.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class XHomeScrollTouchListener implements View.OnTouchListener {

    private final XHomeFragment fragment;
    private final ScrollView scrollView;

    XHomeScrollTouchListener(XHomeFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scrollY = scrollView.getScrollY();
                int height = scrollView.getHeight();
                // Only the first child is measured, since a ScrollView hosts a single child.
                int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                // Example: 500 scrolled plus 700 visible against 1200 of content shows the image;
                // 400 scrolled hides it.
                if (scrollY + height >= scrollViewMeasuredHeight) {
                    fragment.imageView.setVisibility(View.VISIBLE);
                } else {
                    fragment.imageView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // Returning false leaves scrolling to the ScrollView itself.
        return false;
    }

}
