/*
 * Decides for a list or grid when a pull may start, judging from the rows currently laid out, and
 * forwards the adapter, empty view, click and scroll listeners to the wrapped view.
 * PullToRefreshBase asks isReadyForPullStart and isReadyForPullEnd while a drag is being
 * recognised.
 */
package com.cytadex.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A PullToRefreshBase around a list or grid: it is ready to be pulled down when the first row is
 * fully shown, and up when the last one is.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        // With no items or no laid-out rows there is nothing to scroll, so a pull is allowed.
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        // Example: with top padding 8, a first row whose top is at 8 is fully shown and the pull
        // may start; scrolled one pixel further, its top is 7 and it may not.
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        if (view.getCount() == 0 || view.getChildCount() == 0) {
            return true;
        }
        // The last child is the lowest row laid out. With height 1000 and bottom padding 0, it
        // must end at or above 1000 while showing the adapter's last position.
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() == view.getCount() - 1
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
