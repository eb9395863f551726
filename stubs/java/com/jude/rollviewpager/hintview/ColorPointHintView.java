// Working replacement of RollViewPager's ColorPointHintView: one dot a page, the current one in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dots are sized 8dp with 4dp side and 8dp vertical margins; initView leaves them blank until
 * setCurrent colours each.
 */
public class ColorPointHintView extends LinearLayout {
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    public void initView(int count) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            addView(new View(getContext()), params);
        }
    }

    public void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? focusColor : normalColor);
            getChildAt(i).setBackground(dot);
        }
    }
}
