/*
 * Handles taps on the channel screen's zt1 list. The final row opens the special-topic page and
 * every other row opens that row's product detail, using the adapter held by ChannelActivity at
 * click time.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.special.SpecialPageActivity;
import com.cytadex.components.adapter.listener.ItemClickListener;

class ChannelModuleClickListener implements ItemClickListener {

    final ChannelActivity channelActivity;

    ChannelModuleClickListener(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The last index is the special entry: with 5 items, position 4 opens the special page and
        // positions 0 to 3 open product details.
        if (position == channelActivity.zt1Adapter.getItemCount() - 1) {
            Intent intent = new Intent(channelActivity, SpecialPageActivity.class);
            intent.putExtra("id", "pd_zt1");
            channelActivity.startActivity(intent);
        } else {
            channelActivity.openProductDetail(
                    channelActivity.zt1Adapter.getItem(position));
        }
    }
}
