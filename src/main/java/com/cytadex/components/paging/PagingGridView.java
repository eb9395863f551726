/*
 * Loads a grid page by page. On each scroll, four conditions must hold: the last item is visible,
 * more pages remain, no load is running and a listener is set. Then the grid marks itself loading,
 * shows the paging view and calls loadNextPage. The caller must answer with onFinishLoading, which
 * clears the flag, records whether more pages remain, hides the paging view and appends the page's
 * items to a BaseListAdapter.
 */
package com.cytadex.components.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cytadex.components.adapter.BaseListAdapter;

import java.util.List;

/**
 * The GridView form of PagingListView. A GridView has no footer, so the paging view is shown
 * (where the layout holds it) only while a page loads.
 */
public class PagingGridView extends GridView implements AbsListView.OnScrollListener {

    private View pagingView;
    private PagingListener pagingListener;
    private boolean loading = false;
    /**
     * Stays false until the first onFinishLoading, so scrolling loads nothing until a caller
     * reports that more pages exist.
     */
    private boolean hasMoreItems = false;

    public PagingGridView(Context context) {
        super(context);
        // The grid listens to its own scrolling. Calling setOnScrollListener later replaces this
        // listener and stops paging.
        setOnScrollListener(this);
    }

    public PagingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PagingGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setPagingView(View pagingView) {
        this.pagingView = pagingView;
    }

    public void setOnPagingListener(PagingListener pagingListener) {
        this.pagingListener = pagingListener;
    }

    public void onFinishLoading(boolean hasMoreItems, List items) {
        this.loading = false;
        this.hasMoreItems = hasMoreItems;
        if (pagingView != null) {
            pagingView.setVisibility(GONE);
        }
        ListAdapter adapter = getAdapter();
        // Any other adapter type gets no items, and null items only end the load.
        if (items != null && adapter instanceof BaseListAdapter) {
            ((BaseListAdapter) adapter).addItems(items);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with firstVisibleItem 10, visibleItemCount 8 and totalItemCount 18, 18 >= 18,
        // so the next page is asked for. totalItemCount > 0 keeps an empty grid from asking.
        if (!loading && hasMoreItems && pagingListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the call, so scroll events during the load ask for nothing more.
            loading = true;
            if (pagingView != null) {
                pagingView.setVisibility(VISIBLE);
            }
            pagingListener.loadNextPage();
        }
    }
}
