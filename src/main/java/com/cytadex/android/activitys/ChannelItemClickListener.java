/*
 * Handles taps in the zt2 list. The last position opens SpecialPageActivity with the id "pd_zt2",
 * and every other position opens that item's product detail.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.components.adapter.listener.ItemClickListener;

/*
渠道点击监听
*/
class ChannelItemClickListener implements ItemClickListener {

    final ChannelActivity activity;

    public void onItemClick(View view, int viewType, int position) {
        // The last cell links to the special page. With 5 items, position 4 opens the page and
        // positions 0–3 open products.
        if (position == this.activity.zt2Adapter.getItemCount() - 1) {
            Intent intent = new Intent(this.activity, SpecialPageActivity.class);
            intent.putExtra("id", "pd_zt2");
            this.activity.startActivity(intent);
            return;
        }
        this.activity.openProductDetail(this.activity.zt2Adapter.getItem(position));
    }

    ChannelItemClickListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
