/*
 * Runs a search for one keyword label when it is tapped: it records the keyword in the history,
 * opens the results, and closes the search screen.
 */
package com.cytadex.android.activitys.search;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.shop.ShopSearchActivity;
import com.cytadex.android.views.mall.NewMallGoodListActivity;
import com.cytadex.util.LogUtils;

class HotWordClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final String keyword;

    HotWordClickListener(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        LogUtils.error("search", keyword);
        activity.recordSearch(keyword);
        // searchType -1 opens the product list with the keyword. Any other value opens shop search
        // with the title bar's selected choice position; e.g. searchType 0 goes to
        // ShopSearchActivity.
        if (activity.searchType == -1) {
            Intent searchIntent = new Intent(activity, NewMallGoodListActivity.class);
            searchIntent.putExtra("PRODUCT_SEARCH_EXTRA", keyword);
            activity.startActivity(searchIntent);
        } else {
            int choiceItem = activity.getTitleBar().getChoiceSelectedPosition();
            Intent intent = new Intent(activity, ShopSearchActivity.class);
            intent.putExtra("choiceItem", choiceItem);
            intent.putExtra("searchResult", keyword);
            activity.startActivity(intent);
        }
        // Finishing after the launch takes the search screen off the back stack.
        activity.finish();
    }
}
