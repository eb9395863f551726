/*
 * Receives the category response for the search popup and turns it into tags in the popup's
 * all-category flow layout. onNext casts the untyped result and hands it to handleCategories. That
 * method limits the layout to one selected tag, keeps at most the first 20 categories, and
 * installs an adapter and a click listener that share that same list. Errors go to the parent
 * subscriber first and are then logged.
 */
package com.cytadex.android.activitys.search;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.search.CategoryDTO;
import com.cytadex.domain.search.SearchGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

class CategorySubscriber extends ProgressSubscriber {
    final SearchPopupWindow popupWindow;

    CategorySubscriber(SearchPopupWindow window, Dialog cancelProgressDialog) {
        super(cancelProgressDialog);
        this.popupWindow = window;
    }

    @Override
    public void onNext(Object t) {
        ResponseObject<SearchGood> responseObject = (ResponseObject<SearchGood>) t;
        handleCategories(responseObject);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug("SearchPopupWindow", "------错误信息--------->" + e.getMessage());
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    public void handleCategories(ResponseObject<SearchGood> responseObject) {
        SearchGood searchGood = responseObject.result;
        // A response without a result leaves the layout untouched.
        if (searchGood == null)
            return;
        List<CategoryDTO> categoryDTOList = searchGood.categoryDtoList;
        int sieze = categoryDTOList.size();
        popupWindow.all_category_flowlayout.setMaxSelectCount(1);
        ArrayList<CategoryDTO> list = new ArrayList<CategoryDTO>();
        // only the first 20 categories are shown
        for (int i = 0; i < sieze; i++) {
            if (i < 20) {
                list.add(categoryDTOList.get(i));
            }
        }
        popupWindow.all_category_flowlayout.setAdapter(new CategoryTagAdapter(this, list));
        // The adapter and the listener get the same list, so a tag's position indexes the category
        // it shows.
        popupWindow.all_category_flowlayout.setOnTagClickListener(new CategoryTagClickListener(this, list));
    }
}
