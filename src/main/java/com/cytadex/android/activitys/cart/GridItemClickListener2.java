/*
 * Item-click handler for the hot-goods grid; it passes only the clicked position to
 * onGridviewItemClick, dropping the clicked view and the row id.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener2 implements AdapterView.OnItemClickListener {
    final ShopsCarFragmentBinder binder;
    final ShopsCarFragment fragment;

    GridItemClickListener2(ShopsCarFragmentBinder binder, ShopsCarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        fragment.onGridviewItemClick(index);
    }
}
