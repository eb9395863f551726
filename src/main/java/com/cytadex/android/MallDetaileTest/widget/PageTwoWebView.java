/*
 * WebView page for SlidingDetailsLayout with the same grandparent touch handling as
 * PageTwoScrollView, but its edge checks use the size of the web content. A press claims the
 * gesture, and a sideways drag over 120 px or a downward pull at scroll 0 releases it. atTop and
 * atBottom are refreshed after layout and after each scroll.
 */
package com.cytadex.android.MallDetaileTest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class PageTwoWebView extends WebView implements SlidingDetailsLayout.ScrollableChild
{
    private boolean atTop = false;
    private boolean atBottom = false;
    private float downX;
    public float downY;
    private int scrollY;

    public PageTwoWebView(Context context)
    {
        super(context);
    }

    public PageTwoWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PageTwoWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public boolean canScrollUp()
    {
        return atTop;
    }

    public boolean canScrollDown()
    {
        return atBottom;
    }

    public void onExpand()
    {
        // WebView.pageUp(true) jumps to the top of the page, while false scrolls up by half a
        // view, so the move depends on whether the top was already reached.
        pageUp(atTop);
    }

    public void onCollapse()
    {
        // pageDown works the same way: true jumps to the bottom, and false scrolls down by half a
        // view.
        pageDown(atBottom);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            // These calls need the view to have a grandparent.
            case MotionEvent.ACTION_DOWN:
                this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - downY;
                //当x轴滑动超过120，让父类重新获得控制权
                if (Math.abs(event.getX() - downX) > 120) {
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                //在顶部向下拉时，让父控件拦截
                if ((deltaY > 0) && (scrollY == 0)){
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // getContentHeight is in CSS pixels, so it is scaled to view pixels first. For example,
        // content of 500 at scale 1.5 gives 750, which is shorter than an 800 px view, so both
        // edges count as reached.
        if (getContentHeight() * getScale() < getHeight())
        {
            atTop = true;
            atBottom = true;
        }
        else
        {
            atTop = (getScrollY() == 0);
            // computeVerticalScrollRange gives the scrollable content height in view pixels; a
            // position at or past its end marks the bottom.
            atBottom = (computeVerticalScrollRange() - (getHeight() + getScrollY()) <= 0);
        }
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        this.scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
        this.atTop = (getScrollY() == 0);
        this.atBottom = (computeVerticalScrollRange() - (getHeight() + getScrollY()) <= 0);

    }
}
