/*
 * Opens SpecialPageActivity with the extra "id" set to "pd_zt2" on each click. This is the same
 * target as the last cell in ChannelItemClickListener.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.special.SpecialPageActivity;

class PromoZt2ClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SpecialPageActivity.class);
        intent.putExtra("id", "pd_zt2");
        this.activity.startActivity(intent);
    }

    PromoZt2ClickListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
