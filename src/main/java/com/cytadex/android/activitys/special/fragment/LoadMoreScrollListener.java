/*
 * Watches a fragment's product list. When a downward scroll reaches the end, it posts an
 * IndexHolder carrying the fragment's index on the default EventBus.
 */
package com.cytadex.android.activitys.special.fragment;

import android.support.v7.widget.RecyclerView;

import com.cytadex.android.event.IndexHolder;
import com.cytadex.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final SpecialItemFragment fragment;

    LoadMoreScrollListener(SpecialItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LogUtils.error("recycler", "Y is " + dy);
        // canScrollVertically(1) is false when the list cannot move further down, and dy > 0 keeps
        // upward or zero scrolls from posting.
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
            LogUtils.debug("recycler", "已经滑到底啦");
            // At the bottom of this page: announce the next page index
            if (fragment.index < fragment.size && fragment.hasMore) {
                EventBus.getDefault().post(new IndexHolder(fragment.index));
            }
        }
    }
}
