/*
 * Keeps a search-type row's image in step with its radio button: checked shows the image and
 * unchecked hides it.
 */
package com.cytadex.android.activitys.search;

import android.view.View;
import android.widget.CompoundButton;

class TypeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SearchTypeSelectAdapter adapter;
    final SearchTypeSelectAdapter.ViewHolder holder;

    TypeCheckedChangeListener(SearchTypeSelectAdapter adapter, SearchTypeSelectAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when the selection changes.
            holder.imageView.setVisibility(View.INVISIBLE);
        }
    }
}
