/*
 * ViewPager whose paging can be switched off through setScrollble. While scrollable, it behaves as
 * a plain ViewPager. While not scrollable, it never intercepts touches for itself, and
 * dispatchTouchEvent swallows each move event whose x grew since the last recorded position; all
 * other events still go on to the children.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cytadex.util.LogUtils;

public class CanotSlidingViewpager  extends  ViewPager {
    private boolean scrollable = true;

    /**
     * Last x seen on ACTION_DOWN or on a move that was let through; rightward moves that get
     * swallowed do not update it.
     */
    private float lastX;

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanotSlidingViewpager(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (scrollable){
            LogUtils.debug("MallGoodsTopFragmentssss", "---------禁止移动----->");
            return super.onInterceptTouchEvent(e);
        }else{
            return false;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(scrollable)
            return super.dispatchTouchEvent(ev);
        else{
            // 不可滚动时拦截向右的滑动
            switch(ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtils.debug("MallGoodsTopFragmentssss","---------看你有没有移动----->");
                    // Example: down at x=100 then a move to 130 gives 30 > 0, so the move is
                    // consumed and lastX stays 100; a later move to 90 passes through and sets
                    // lastX to 90.
                    if(ev.getX()-lastX > 0 ){
                        return true;
                    }
                    lastX = ev.getX();
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
    }
    /**
     * 是否可以滚动
     * @return 是否可以滚动
     */
    public boolean isScrollable() {
        return scrollable;
    }
    /**
     * 设置是否可以滚动
     * @param isEnabled 是否可以滚动
     */
    public void setScrollble(boolean isEnabled) {
        this.scrollable = isEnabled;
    }
}
