/*
 * A GridView that asks for all the height its rows need instead of a bounded height, for use
 * inside another scrolling container.
 */
package com.cytadex.android.activitys.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridview extends GridView{

    public NoScrollGridview(Context context) {
        super(context);
    }
    public NoScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // measures the full content height so the grid does not scroll inside a scrolling parent
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE>>2 is the largest size a MeasureSpec can carry, because the spec's top
        // two bits store the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE>>2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
