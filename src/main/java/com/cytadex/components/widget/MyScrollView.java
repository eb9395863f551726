/*
 * A ScrollView that passes its new vertical scroll offset to one ScrollListener whenever the
 * scroll position changes.
 */
package com.cytadex.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical offset on each scroll.
 */
public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScroll(int t);
    }

    private ScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first; the listener gets only t, the new top offset in pixels, and
        // nothing happens when no listener is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }
}
