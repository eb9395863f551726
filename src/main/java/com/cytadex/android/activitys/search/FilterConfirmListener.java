/*
 * Callback for a confirmed filter, carrying the type choice, price range, keyword and choice
 * index.
 */
package com.cytadex.android.activitys.search;

public interface FilterConfirmListener {
    public void onFilterConfirm(boolean isChoiceType, String startPrice, String endPrice, String keyword, int choiceIndex);
}
