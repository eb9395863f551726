/*
 * ScrollView that takes over a touch sequence only when normal ScrollView logic would intercept it
 * and the gesture reads as more vertical than horizontal, leaving sideways drags to child views.
 * Fading edges are turned off.
 */
package com.cytadex.android.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private GestureDetector gestureDetector;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit order means the detector only sees events that the ScrollView itself would
        // intercept, and both checks must pass.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A step of dx 5 and dy 20 counts as vertical and returns true; dx 20 and dy 5 returns
            // false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
