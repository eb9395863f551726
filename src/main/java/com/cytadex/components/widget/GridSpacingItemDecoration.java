/*
 * An ItemDecoration that offsets each cell so a grid's columns get even gaps, then paints those
 * gaps in the given colour.
 */
package com.cytadex.components.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytadex.utils.DensityUtil;

/**
 * Even gaps between the cells of a grid of spanCount columns, painted in one colour.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final Paint paint = new Paint();

    public GridSpacingItemDecoration(Context context, int spanCount, int spacingDp, int color) {
        this.spanCount = spanCount;
        this.spacing = DensityUtil.dip2px(context, spacingDp);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Each cell gives up spacing*(spanCount-1)/spanCount in total, so widths match; with 3
        // columns and spacing 30, the columns get left/right 0/20, 10/10 and 20/0, making each
        // inner gap 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Every cell also leaves a full spacing below it, the last row included.
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The three rectangles fill the left, right and bottom offsets around each child.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }
}
