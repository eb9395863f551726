/*
 * Handles taps in the zt3 grid. The last position opens SpecialPageActivity with the id "pd_zt3",
 * and every other position opens that item's product detail.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.components.adapter.listener.ItemClickListener;

class ChannelGridItemClickListener implements ItemClickListener {

    final ChannelActivity activity;

    public void onItemClick(View view, int viewType, int position) {
        // The last cell links to the special page. With 7 items, position 6 opens the page and
        // positions 0–5 open products.
        if (position == this.activity.zt3Adapter.getItemCount() - 1) {
            Intent intent = new Intent(this.activity, SpecialPageActivity.class);
            intent.putExtra("id", "pd_zt3");
            this.activity.startActivity(intent);
            return;
        }
        this.activity.openProductDetail(this.activity.zt3Adapter.getItem(position));
    }

    ChannelGridItemClickListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
