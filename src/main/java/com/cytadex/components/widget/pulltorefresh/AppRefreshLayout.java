package com.cytadex.components.widget.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull down to refresh, push up at the end of the list to load more. The OnLoadListener is told
 * which; finishRefresh and finishLoadMore end them.
 */
public class AppRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final int touchSlop;
    private OnLoadListener loadListener;
    private boolean loadMoreEnable = false;
    private boolean loadingMore = false;
    private float downY;

    public AppRefreshLayout(Context context) {
        this(context, null);
    }

    public AppRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(this);
    }

    public void setRefreshLayoutListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * Shows the refreshing state and refreshes on the next pass of the main loop, as if pulled;
     * callers set their listener right after calling it.
     */
    public void autoRefresh() {
        setRefreshing(true);
        post(new AutoRefreshAction(this));
    }

    @Override
    public void onRefresh() {
        if (loadListener != null) {
            loadListener.onRefresh();
        }
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && downY - event.getY() > touchSlop
                && loadMoreEnable && !loadingMore && !isRefreshing() && !canScrollDown(this)) {
            loadingMore = true;
            if (loadListener != null) {
                loadListener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Whether a view inside can still scroll further down.
     */
    private static boolean canScrollDown(View view) {
        if (view.getVisibility() == VISIBLE && view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
