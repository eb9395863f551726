/*
 * Stacks its children one layout height apart and scrolls itself between the first two.
 * onInterceptTouchEvent sets dragging when a vertical pull belongs to the layout, onTouchEvent
 * follows the finger with scrollTo, and on release showPage snaps to a page. onSecondPage,
 * dragging and downY carry state across these events.
 */
package com.cytadex.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages, one above the other, each as tall as the layout (goods detail: first the goods, then
 * its description). Pulling up at the end of the first page shows the second and tells the
 * NextPageListener; pulling down at the top of the second goes back.
 */
public class DragLayout extends ViewGroup {

    public interface NextPageListener {
        void onNextPage();
    }

    private final int touchSlop;
    private NextPageListener nextPageListener;
    private boolean onSecondPage = false;
    private boolean dragging = false;
    private float downY;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNextPageListener(NextPageListener listener) {
        this.nextPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child gets the layout's own height exactly, whatever mode the parent gave, so every
        // page fills the layout.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans i to i+1 heights down; with height 1000 the second page sits at 1000
            // to 2000 until scrolled in.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // On the first page only an upward pull past the slop counts, and only once
                // nothing in the first page can scroll further down; the second page mirrors this
                // for downward pulls.
                if (!onSecondPage && dy < -touchSlop && !canScroll(getChildAt(0), 1)) {
                    dragging = true;
                } else if (onSecondPage && dy > touchSlop && !canScroll(getChildAt(1), -1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int base = onSecondPage ? getHeight() : 0;
                    // The offset follows the finger from the page's base, clamped to 0..height: on
                    // the first page at height 1000, a 300-pixel upward pull gives 0 - (-300) =
                    // 300.
                    scrollTo(0, Math.max(0, Math.min(getHeight(), base - (int) (event.getY() - downY))));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A pull longer than a sixth of the height turns the page, so far flips
                    // onSecondPage; a short pull leaves it where it was.
                    boolean far = Math.abs(event.getY() - downY) > getHeight() / 6f;
                    showPage(far != onSecondPage);
                }
                return true;
            default:
                return true;
        }
    }

    private void showPage(boolean second) {
        // The listener fires only on moving from the first page to the second, not on going back
        // or on staying put.
        boolean turned = second && !onSecondPage;
        onSecondPage = second;
        scrollTo(0, second ? getHeight() : 0);
        if (turned && nextPageListener != null) {
            nextPageListener.onNextPage();
        }
    }

    /**
     * Whether the view or any view inside it can still scroll that way (1 down, -1 up).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() == VISIBLE && view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
