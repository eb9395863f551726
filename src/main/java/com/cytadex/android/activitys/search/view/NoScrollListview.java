/*
 * A ListView that measures to the full height of its rows, so a scrolling parent does the
 * scrolling instead of the list.
 */
package com.cytadex.android.activitys.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListview extends ListView{
    public NoScrollListview(Context context) {
        super(context);
    }
    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // measures the full content height so the list does not scroll inside a scrolling parent
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Shifting right by two keeps the size within the 30 bits a MeasureSpec gives it, and
        // AT_MOST lets the list stop at its content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE>>2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
