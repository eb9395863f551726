/*
 * Opens the goods detail screen for a tapped search-list row, passing the item's id and a district
 * value of 1 in the Intent.
 */
package com.cytadex.android.views.mall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchListItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMallGoodsActivity activity;

    SearchListItemClickListener(SearchMallGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts header rows, so they are subtracted first; with one header, position
        // 3 maps to adapter item 2, and a tap on the header gives -1 and is ignored.
        int pIndex = position - activity.listView.getHeaderViewsCount();  //获取header个数
        if (pIndex >= 0) {
            Intent intent = new Intent(activity, MallGoodDetailActivity.class);
            if (activity.listAdapter != null && activity.listAdapter.getItem(pIndex) != null && activity.listAdapter.getItem(pIndex).id != null) {
                intent.putExtra("GOODS_ID_EXTRA", activity.listAdapter.getItem(pIndex).id);
                intent.putExtra("district", 1);
                activity.startActivity(intent);
            }
        }
    }
}
