/*
 * Starts a search from the title bar's text when the search action is tapped. The trimmed input is
 * used first; blank input falls back to the activity's default search text. If both are empty, a
 * toast is shown and the screen stays open. Otherwise the term is recorded, the matching result
 * screen starts, a statistics event is tracked, and the search screen finishes.
 */
package com.cytadex.android.activitys.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.activitys.shop.ShopSearchActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.NewMallGoodListActivity;
import com.cytadex.android.widget.toast.ToastUtils;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String searchResult = activity.getTitleBar().getSearchText().trim();
        if (TextUtils.isEmpty(searchResult) && activity.defaultSearchInfo != null) {
            searchResult = activity.defaultSearchInfo;
        }
        if (!TextUtils.isEmpty(searchResult)) {
            activity.recordSearch(searchResult);
            // searchType -1 means a product search with the product-list extra. Any other type
            // goes to shop search with the selected choice position, and each branch is tracked
            // under its own event code.
            if (activity.searchType == -1) {
                Intent searchIntent = new Intent(activity, NewMallGoodListActivity.class);
                searchIntent.putExtra("PRODUCT_SEARCH_EXTRA", searchResult);
                activity.startActivity(searchIntent);
                StatisticsTracker.getInstance(activity).trackEvent("P003", StatisticsTracker.getInstance(activity).getEvnCode(), null, false);
            } else {
                int choiceItem = activity.getTitleBar().getChoiceSelectedPosition();
                Intent intent = new Intent(activity, ShopSearchActivity.class);
                intent.putExtra("choiceItem", choiceItem);
                intent.putExtra("searchResult", searchResult);
                activity.startActivity(intent);
                StatisticsTracker.getInstance(activity).trackEvent("P006", StatisticsTracker.getInstance(activity).getEvnCode(), null, false);
            }
            activity.finish();
        } else {
            ToastUtils.showShort(activity, "请输入搜索内容");
        }
    }
}
