package com.cytadex.android.activitys.order.mallorder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.android.R;

import java.util.List;

/**
 * Tab strip over a ViewPager: one text tab per title, the selected tab in the primary colour and
 * a line under the tabs that follows the pager while it scrolls.
 */
public class ViewPagerIndicator extends LinearLayout {

    ViewPager viewPager;

    /**
     * Optional outside listener; the indicator's own page listener passes every event on to it.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    private final ViewPagerIndicatorPageListener pageListener = new ViewPagerIndicatorPageListener(this);
    private final Paint linePaint = new Paint();
    private float linePosition;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(ContextCompat.getColor(context, R.color.primary));
    }

    /**
     * Replaces the tabs with one per title; a tap on a tab turns the pager to its page.
     */
    public void setTabItemTitle(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.font));
            tab.setOnClickListener(new IndicatorTabClickListener(this, i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Follows the pager from now on and shows the given page.
     */
    public void setViewPager(ViewPager pager, int position) {
        viewPager = pager;
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        pager.setCurrentItem(position, false);
        selectTab(position);
        scroll(position, 0);
    }

    void scroll(int position, float positionOffset) {
        linePosition = position + positionOffset;
        invalidate();
    }

    void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.primary : R.color.font));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() > 0) {
            float tabWidth = getWidth() / (float) getChildCount();
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(linePosition * tabWidth, getHeight() - lineHeight,
                    (linePosition + 1) * tabWidth, getHeight(), linePaint);
        }
    }
}
