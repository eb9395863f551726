/*
 * Opens SpecialPageActivity with the extra "id" set to "pd_zt3" on each click. This is the same
 * target as the last cell in ChannelGridItemClickListener.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.special.SpecialPageActivity;

class PromoZt3ClickListener implements View.OnClickListener {

    final ChannelActivity activity;

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SpecialPageActivity.class);
        intent.putExtra("id", "pd_zt3");
        this.activity.startActivity(intent);
    }

    PromoZt3ClickListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
