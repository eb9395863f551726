/*
 * Stacks three children vertically: a top page that fills the view, a middle strip, and a bottom
 * page. It moves between the two pages by scrolling the whole layout from dispatchTouchEvent
 * instead of onTouchEvent. During a drag the layout scrolls directly until it reaches a page edge,
 * and it asks each page through ScrollableChild whether it may move. On release it snaps to the
 * nearer page with a Scroller, and computeScroll applies that scroll frame by frame. scrollState
 * (0 for top, 1 for bottom) decides which bounds apply, and it is reported to an optional
 * PositionChangeListener along with page shown and hidden events.
 */
package com.cytadex.android.MallDetaileTest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SlidingDetailsLayout extends ViewGroup {

    private static final String TAG = SlidingDetailsLayout.class.getSimpleName();

    /**
     * Filled from the first three children in XML order by onFinishInflate; onLayout assumes all
     * three exist.
     */
    private View topChild, middleChild, bottomChild;
    /**
     * Null when the matching child does not implement ScrollableChild, in which case the layout
     * scrolls without asking that child.
     */
    private ScrollableChild topScrollable, bottomScrollable;

    /**
     * 0 while the resting position is the top page (scrollY 0) and 1 while it is the bottom page
     * (scrollY = height + middle height); only ACTION_UP changes it.
     */
    private int scrollState = 0;

    private Scroller scroller;
    private int touchSlop;

    /**
     * Raw screen Y of the previous event; each move scrolls by the difference from it.
     */
    private float lastY;
    private float downY;
    private float moveY;

    /**
     * Keep onTopHidden and onBottomShown from firing again on every move once they have been
     * reported.
     */
    private boolean topNotified, bottomNotified;


    /**
     * Implemented by a page child to tell the layout whether it still has content of its own to
     * scroll before the layout takes the gesture.
     */
    public interface ScrollableChild {

        boolean canScrollUp();

        boolean canScrollDown();

        void onExpand();

        void onCollapse();
    }

    private PositionChangeListener positionListener;

    //监听时，内部实现逻辑就交给外部
    public void setPositionChangListener(PositionChangeListener listener) {
        this.positionListener = listener;
    }

    /**
     * All callbacks fire from dispatchTouchEvent on the UI thread.
     */
    public interface PositionChangeListener {

        void onStateChanged(int scrollState);

        void onTopHidden();

        void onTopShown();

        void onBottomShown();

        void onBottomHidden();
    }

    public SlidingDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    protected void onFinishInflate() {
        topChild = getChildAt(0);
        middleChild = getChildAt(1);
        bottomChild = getChildAt(2);
        if (topChild instanceof ScrollableChild) {
            topScrollable = (ScrollableChild) topChild;
        }
        if (bottomChild instanceof ScrollableChild) {
            bottomScrollable = (ScrollableChild) bottomChild;
        }
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The top page spans exactly this view's height, so the middle strip starts just below the
        // visible area and the bottom page follows it; with height H and middle height M the
        // bottom page ends at 2H + M.
        topChild.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        middleChild.layout(0, getMeasuredHeight(), middleChild.getMeasuredWidth(), getMeasuredHeight() + middleChild.getMeasuredHeight());
        bottomChild.layout(0, getMeasuredHeight() + middleChild.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight() * 2 + middleChild.getMeasuredHeight());
    }

    /**
     * Lets a caller deliver an event straight to the children, skipping the scrolling logic in the
     * override below.
     */
    public boolean dispatchTouchEventSuper(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        boolean res = true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downY = event.getRawY();
                lastY = downY;

                break;
            case MotionEvent.ACTION_MOVE:

                //每移动一次新的一次Y都需要及时记录，否则会出现疯狂追踪
                moveY = event.getRawY();
                // Positive when the finger moves up, which raises scrollY and reveals content
                // further down; for example, last 500 and now 480 gives dy 20.
                int dy = (int) (lastY - moveY);

                // Updated before any early return so the next move is measured from this event,
                // not from the down point.
                lastY = moveY;

                if (scrollState == 0) {

                    //此处的实现逻辑是这样的，可以把整个视图当成一个具有两个分割界线的区域看待
                    //不同的scrollState 有其对应的界线，在scrollState为0时，就在中线和上线中执行逻辑
                    //在scrollState为1时，就在中线和下线中执行逻辑
                    if (positionListener != null) {
                        // The condition reduces to scrollY > middle height. onTopHidden is guarded
                        // by topNotified, but onTopShown has no guard and fires on every move at
                        // or below that point.
                        if (getScrollY() + getHeight() > getHeight() + middleChild.getHeight()) {
                            if (!topNotified) {
                                positionListener.onTopHidden();
                                topNotified = true;
                            }
                        } else {
                            if (positionListener != null) {
                                positionListener.onTopShown();
                                topNotified = false;
                            }
                        }
                    }

                    if (topScrollable == null || topScrollable.canScrollDown()) {

                        // Clamps at the top page's top (0), so the layout never scrolls above its
                        // first child.
                        if (getScrollY() + dy < topChild.getTop()) {
                            scrollTo(0, topChild.getTop());
                        } else {
                            scrollBy(0, dy);
                            // While scrolled away from 0 the event is consumed here and never
                            // reaches the children; at exactly 0 it falls through so the top page
                            // can scroll itself.
                            if (getScrollY() != 0) {
                                //未触顶时直接消费
                                return res;
                            }
                        }
                    }
                } else {
                    if (positionListener != null) {
                        // onBottomShown fires once when scrollY drops below the view height, and
                        // onBottomHidden fires once when scrollY returns to that height or above.
                        if (getScrollY() < getHeight()) {
                            if (!bottomNotified) {
                                positionListener.onBottomShown();
                                bottomNotified = true;
                            }
                        } else {
                            if (bottomNotified) {
                                positionListener.onBottomHidden();
                                bottomNotified = false;
                            }
                        }
                    }
                    if (bottomScrollable == null || bottomScrollable.canScrollUp()) {
                        // bottomChild.getBottom() is 2H + M, so this caps scrollY at H + M, where
                        // the bottom page exactly fills the view.
                        if (getScrollY() + getHeight() + dy > bottomChild.getBottom()) {
                            scrollTo(0, bottomChild.getBottom() - getHeight());
                        } else {
                            scrollBy(0, dy);
                            // The event is consumed unless the layout rests exactly at H + M, so
                            // the bottom page only receives moves while it is fully shown.
                            if (getScrollY() != getHeight() + middleChild.getHeight()) {
                                //未触底是直接消费逻辑
                                return res;
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:

                // Snap decision: from the top page, scrollY > M commits to the bottom page; from
                // the bottom page, scrollY < H commits to the top page; otherwise the state stays.
                if (scrollState == 0) {
                    if (getScrollY() + getHeight() > getHeight() + middleChild.getHeight()) {
                        scrollState = 1;
                    } else {
                        scrollState = 0;
                    }
                } else {
                    if (getScrollY() < getHeight()) {
                        scrollState = 0;
                    } else {
                        scrollState = 1;
                    }
                }

                // The target is 0 for state 0 and H + M for state 1. For example, with H 1000 and
                // M 100, a release at 150 from state 0 gives state 1 and distance 950, while a
                // release at 80 stays in state 0 with distance -80.
                int distance = scrollState == 0 ? (scrollState * getHeight()) - getScrollY() :
                        (scrollState * getHeight() + middleChild.getHeight()) - getScrollY();

                // Scroller only computes positions; invalidate triggers a draw, and the draw calls
                // computeScroll to apply them.
                scroller.startScroll(0, getScrollY(), 0, distance);
                invalidate();

                if (positionListener != null) {
                    positionListener.onStateChanged(scrollState);
                }

                //若是没有到达边界，仍是当前Layout消费
                if (getScrollY() != 0 && getScrollY() != getHeight() + middleChild.getHeight()) {
                    return true;
                }

                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the next interpolated offset and requests another frame until the
        // scroll finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
