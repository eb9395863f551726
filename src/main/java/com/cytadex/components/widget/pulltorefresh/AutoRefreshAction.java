/*
 * Runnable posted by autoRefresh that calls onRefresh later, so a listener set right after
 * autoRefresh is still told.
 */
package com.cytadex.components.widget.pulltorefresh;

/**
 * The refresh that AppRefreshLayout.autoRefresh posts.
 */
class AutoRefreshAction implements Runnable {

    private final AppRefreshLayout layout;

    AutoRefreshAction(AppRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.onRefresh();
    }
}
