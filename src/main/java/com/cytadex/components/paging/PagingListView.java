package com.cytadex.components.paging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cytadex.components.adapter.BaseListAdapter;

import java.util.List;

/**
 * A ListView that loads page after page: while more pages remain it shows the paging view as its
 * footer, and scrolled to its end it asks its PagingListener for the next page. onFinishLoading
 * adds the page's items to the adapter and says whether more remain.
 */
public class PagingListView extends ListView implements AbsListView.OnScrollListener {

    private View pagingView;
    private PagingListener pagingListener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean loading = false;
    private boolean hasMoreItems = false;
    private boolean footerShown = false;

    public PagingListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    /**
     * The callers hand in an empty view of no layout (made in code, or inflated without a parent):
     * it goes beside the list in the list's parent, the same size, so it shows where the list was.
     */
    @Override
    public void setEmptyView(View emptyView) {
        if (emptyView != null && emptyView.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(emptyView, new ViewGroup.LayoutParams(getLayoutParams()));
        }
        super.setEmptyView(emptyView);
    }

    public void setPagingView(View pagingView) {
        this.pagingView = pagingView;
    }

    public void setOnPagingListener(PagingListener pagingListener) {
        this.pagingListener = pagingListener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Ends a page load: the items (may be null) are added to the list's adapter, and the paging
     * view stays only while more pages remain.
     */
    public void onFinishLoading(boolean hasMoreItems, List items) {
        this.loading = false;
        this.hasMoreItems = hasMoreItems;
        if (pagingView != null) {
            if (hasMoreItems && !footerShown) {
                addFooterView(pagingView, null, false);
            } else if (!hasMoreItems && footerShown) {
                removeFooterView(pagingView);
            }
            footerShown = hasMoreItems;
        }
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (items != null && adapter instanceof BaseListAdapter) {
            ((BaseListAdapter) adapter).addItems(items);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (!loading && hasMoreItems && pagingListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            pagingListener.loadNextPage();
        }
    }
}
