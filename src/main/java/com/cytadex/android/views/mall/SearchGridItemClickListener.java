/*
 * Opens the goods detail screen for a tapped grid cell, passing the item's id and a district value
 * of 1 in the Intent.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchGridItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMallGoodsActivity activity;

    SearchGridItemClickListener(SearchMallGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MallGoodDetailActivity.class);
        // Nothing opens unless adapter, item and id are all non-null; position is used as is, with
        // no header offset as in the list listener.
        if (activity.gridAdapter != null && activity.gridAdapter.getItem(position) != null && activity.gridAdapter.getItem(position).id != null) {
            intent.putExtra("GOODS_ID_EXTRA", activity.gridAdapter.getItem(position).id);
            intent.putExtra("district", 1);
            activity.startActivity(intent);
        }

    }
}
