/*
 * Records which category tag was tapped in the search popup.
 */
package com.cytadex.android.activitys.search;

import android.view.View;

import com.cytadex.domain.search.CategoryDTO;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

class CategoryTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CategorySubscriber subscriber;
    final ArrayList list;

    CategoryTagClickListener(CategorySubscriber subscriber, ArrayList list) {
        this.subscriber = subscriber;
        this.list = list;
    }

    @Override
    public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
        // The position indexes the same list the adapter displays, so it picks the category under
        // the tap.
        subscriber.popupWindow.selectedCategory = (CategoryDTO) list.get(position);
        // categoryMap is static, so this entry keyed by tag position is shared by all popup
        // instances; returning true marks the tap as handled.
        SearchPopupWindow.categoryMap.put(position, subscriber.popupWindow.selectedCategory);
        return true;
    }
}
