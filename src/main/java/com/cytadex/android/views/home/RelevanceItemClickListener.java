/*
 * Opens the detail screen for a tapped product in the relevance list. The tap position is first
 * shifted past the list's header views, and then the activity's isShopCity flag picks the target
 * screen. The mall goods detail screen gets the goods id, the activity id as a long and a district
 * extra. The hot-goods screen gets the goods id and the activity id wrapped in an integer list. A
 * tap on a header, or on an item with no adapter, item or goods id, opens nothing.
 */
package com.cytadex.android.views.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.android.activitys.goods.ShopHotGoodActivity;
import com.cytadex.android.views.mall.MallGoodDetailActivity;

import java.util.ArrayList;

class RelevanceItemClickListener implements AdapterView.OnItemClickListener {
    final RelevanceActivity relevance;

    RelevanceItemClickListener(RelevanceActivity relevanceActivity) {
        this.relevance = relevanceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Adapter positions do not count headers. With one header, a tap at list position 3
        // becomes item 2, and a tap on the header becomes -1 and is ignored.
        position -= this.relevance.listView.getHeaderViewsCount();
        if (position >= 0) {
            Intent intent;
            ArrayList<Integer> activityIds;
            if (this.relevance.isShopCity) {
                intent = new Intent(this.relevance.getApplicationContext(), MallGoodDetailActivity.class);
                if (!(this.relevance.goodsAdapter == null || this.relevance.goodsAdapter.getItem(position) == null || this.relevance.goodsAdapter.getItem(position).goodsId == null)) {
                    intent.putExtra("GOODS_ID_EXTRA", this.relevance.goodsAdapter.getItem(position).goodsId);
                    activityIds = new ArrayList<>();
                    activityIds.add(this.relevance.goodsAdapter.getItem(position).activityId);
                    // This screen takes the activity id as a single long extra (0 outside an activity).
                    intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", this.relevance.goodsAdapter.getItem(position).getActivityId().longValue());
                    intent.putExtra("district", 1);
                    this.relevance.startActivity(intent);
                    return;
                }
                return;
            }
            intent = new Intent(this.relevance.getApplicationContext(), ShopHotGoodActivity.class);
            if (!(this.relevance.goodsAdapter == null || this.relevance.goodsAdapter.getItem(position) == null || this.relevance.goodsAdapter.getItem(position).goodsId == null)) {
                intent.putExtra("GOODS_ID_EXTRA", this.relevance.goodsAdapter.getItem(position).goodsId);
                activityIds = new ArrayList<>();
                activityIds.add(this.relevance.goodsAdapter.getItem(position).activityId);
                // The same extra key carries an ArrayList<Integer> here but a long in the branch
                // above, so each receiving screen must read it with its own type.
                intent.putIntegerArrayListExtra("GOODS_ACTIVITY_ID_EXTRA", activityIds);
                this.relevance.startActivity(intent);
            }
        }
    }
}
