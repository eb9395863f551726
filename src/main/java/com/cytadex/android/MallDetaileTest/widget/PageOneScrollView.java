/*
 * ScrollView used as a page in SlidingDetailsLayout that reports whether its content sits at the
 * top or bottom edge. Both flags are recomputed after each layout and each scroll change, and
 * onExpand and onCollapse jump to the top or the bottom of the content.
 */
package com.cytadex.android.MallDetaileTest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PageOneScrollView extends ScrollView implements SlidingDetailsLayout.ScrollableChild {
    private boolean atTop = false;
    private boolean atBottom = false;

    public PageOneScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the at-top flag, which is true when the scroll offset is 0.
     */
    public boolean canScrollUp() {
        return atTop;
    }

    public boolean canScrollDown() {
        return atBottom;
    }

    public void onExpand() {
        fullScroll(FOCUS_UP);
    }

    public void onCollapse() {
        fullScroll(FOCUS_DOWN);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Content shorter than the view cannot scroll, so both edges count as reached; for
        // example, a child 600 high in a view 800 high sets both flags. The view needs at least
        // one child here.
        if (getChildAt(0).getHeight() < getHeight()) {
            atTop = true;
            atBottom = true;
        } else {
            atTop = getScrollY() == 0;
            // Uses exact equality: a child bottom of 2000, a view height of 800 and a scroll of
            // 1200 give 0 and mark the bottom.
            boolean reachedBottom = getChildAt(0).getBottom() - (getHeight() + getScrollY()) == 0;
            this.atBottom = reachedBottom;
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        atTop = getScrollY() == 0;
        atBottom = getChildAt(0).getBottom() - (getHeight() + getScrollY()) == 0;
    }
}
