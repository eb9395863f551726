/*
 * Builds one tag view per category for the popup's all-category flow layout.
 */
package com.cytadex.android.activitys.search;

import android.view.View;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.domain.search.CategoryDTO;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class CategoryTagAdapter extends TagAdapter<CategoryDTO> {
    final CategorySubscriber subscriber;

    CategoryTagAdapter(CategorySubscriber subscriber, List datas) {
        super(datas);
        this.subscriber = subscriber;
    }

    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, CategoryDTO o) {
        TextView view;
        // Each tag is inflated fresh from R.layout.tv with the flow layout as parent but not
        // attached, so the layout adds it itself. Its text is the category name.
        view = (TextView) subscriber.popupWindow.activity.getLayoutInflater().inflate(R.layout.tv,
                subscriber.popupWindow.all_category_flowlayout, false);
        view.setText(o.categoryName);
        return view;
    }
}
