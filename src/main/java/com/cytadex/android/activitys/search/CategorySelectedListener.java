/*
 * Reacts to a new choice in the search-type spinner. It stores the position, clears any typed
 * text, reloads and redraws the recent-search labels, and then loads hot keywords for the matching
 * category.
 */
package com.cytadex.android.activitys.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    final SearchActivity activity;

    CategorySelectedListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.searchType = position;
        if (!TextUtils.isEmpty(activity.searchInput.getText()))
            activity.searchInput.setText("");
        if (activity.recentList == null) {
            activity.recentList = new ArrayList<>();
        } else {
            activity.recentList.clear();
        }
        activity.loadHistory();
        activity.populateLabels(activity.recentList, activity.mFlowlayout, false);
        // Position 0 maps to category 1 and every other position maps to category 2; e.g. position
        // 3 loads hot keywords for category 2.
        if (position == 0) {
            activity.category = 1;
        } else {
            activity.category = 2;
        }
        activity.loadHotKeywords(activity.category);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
