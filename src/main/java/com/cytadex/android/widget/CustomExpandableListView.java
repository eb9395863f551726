/*
 * ExpandableListView that measures itself at the full height of all its rows instead of as a
 * scrollable viewport.
 */
package com.cytadex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView   {
    public CustomExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，使列表完全展开（例如嵌套在ScrollView中）
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size the 30 size bits of a MeasureSpec can hold,
        // and AT_MOST lets the list grow up to it.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
