/*
 * Lays out children in rows like wrapped text. Each child sits right of the previous one until its
 * width plus margins would pass the width inside the padding, and then a new row starts. onMeasure
 * uses this rule to find the widest row and the sum of the row heights, and onLayout applies it
 * again to split the children into rows and place them.
 */
package com.cytadex.android.activitys.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on each layout pass. rowEnds.get(k) is the height of rows.get(k): its tallest child
     * plus that child's vertical margins.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();//用来存放行对象
    private List<Integer> rowEnds = new ArrayList<Integer>();

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public FlowLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public FlowLayout(Context context) {
        this(context,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);

        int h = 0;
        int w = 0;
        int childCount = getChildCount();
        int childWidth = 0;
        int childHeight = 0;
        int rowMaxHeight = 0;
        int rowTotalWidth = 0;

        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight()+ lp.topMargin + lp.bottomMargin;
            // Example: with 300 px inside the padding and children 120, 120 and 100 px wide
            // including margins, the third child makes 340 > 300. The row closes at width 240, and
            // that child starts a new row.
            if(rowTotalWidth+childWidth>width-getPaddingLeft()-getPaddingRight()){//加入最后一个view后大于总宽度换行
                w = Math.max(w, rowTotalWidth);
                h +=rowMaxHeight;
                rowTotalWidth = childWidth;
                rowMaxHeight = childHeight;
            }else{
                rowTotalWidth += childWidth;
                rowMaxHeight = Math.max(rowMaxHeight, childHeight);
            }
            // The last row is counted here because no later child triggers a wrap. With no
            // children the loop never runs, and the size is the padding alone.
            if(i==childCount-1){//最后一个子view
                w = Math.max(rowTotalWidth, w);
                h += rowMaxHeight;
            }
        }
        // EXACTLY keeps the given size; other modes report content plus padding. For example, a
        // 240 px widest row with 20 px padding on each side gives 280.
        setMeasuredDimension((widthMode==MeasureSpec.EXACTLY)?width:w+getPaddingLeft()+getPaddingRight(),
                (heightMode==MeasureSpec.EXACTLY)?height:h+getPaddingTop()+getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared so that rows from earlier passes are not placed again.
        rows.clear();
        rowEnds.clear();
        int width = getWidth();
        int rowRight = 0;
        int rowBottom = 0;
        List<View> line = new ArrayList();
        int childCount = getChildCount();
        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as in onMeasure. A first child wider than the space closes an empty,
            // zero-height row before itself.
            if(w+rowRight + lp.leftMargin + lp.rightMargin>width-getPaddingLeft()-getPaddingRight()){
                rowEnds.add(rowBottom);
                rows.add(line);
                rowRight = 0;
                rowBottom = h + lp.topMargin + lp.bottomMargin;
                line = new ArrayList<View>();
            }
            rowRight += w+lp.leftMargin+lp.rightMargin;
            rowBottom = Math.max(rowBottom, h+lp.topMargin+lp.bottomMargin);
            line.add(child);
        }
        rowEnds.add(rowBottom);
        rows.add(line);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowCount = rows.size();
        for(int k=0;k<rowCount;k++){
            List<View> row = rows.get(k);
            int height = rowEnds.get(k);
            for(int i=0;i<row.size();i++){
                View child = row.get(i);
                // GONE children get no layout call and do not move left forward.
                if(child.getVisibility()==GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams)child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left +=child.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
            }
            left = getPaddingLeft();
            top += height;
        }
    }

    /**
     * Children must carry MarginLayoutParams, because both passes cast to it. This supplies that
     * type for children inflated from XML.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

}
