// Working replacement of RollViewPager's RollPagerView: a ViewPager that turns its pages every play delay, with a dot hint and page taps.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final GestureDetector tapDetector;
    private ColorPointHintView hintView;
    private OnItemClickListener itemClickListener;
    private int playDelay;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % getCount());
                postDelayed(this, playDelay);
            }
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && getCount() > 0) {
                    itemClickListener.onItemClick(viewPager.getCurrentItem());
                }
                return false;
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        // The hint dots and the turning are set up only here and in setHintView and setPlayDelay,
        // so a later notifyDataSetChanged leaves the dot count as it was, unlike the library,
        // which watches the adapter and rebuilds its hint when the data change.
        viewPager.setAdapter(adapter);
        showHint();
        play();
    }

    public void setHintView(ColorPointHintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(hint, params);
        showHint();
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        play();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void pause() {
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    private int getCount() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private void showHint() {
        if (hintView != null) {
            hintView.initView(getCount());
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    private void play() {
        pause();
        if (playDelay > 0 && getCount() > 1) {
            postDelayed(turn, playDelay);
        }
    }
}
