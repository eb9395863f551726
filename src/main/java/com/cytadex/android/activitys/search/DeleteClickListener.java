/*
 * Routes debounced taps on the search-history delete control to the activity's onDeleteClick.
 * SearchActivityBinding attaches this listener and removes it on unbind.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final SearchActivityBinding binding;
    final SearchActivity activity;

    DeleteClickListener(SearchActivityBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onDeleteClick();
    }

}
