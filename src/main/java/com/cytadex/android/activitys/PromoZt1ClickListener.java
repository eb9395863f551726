/*
 * Opens SpecialPageActivity with the extra "id" set to "pd_zt1" each time the bound view is
 * clicked.
 */
package com.cytadex.android.activitys;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.special.SpecialPageActivity;

class PromoZt1ClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SpecialPageActivity.class);
        intent.putExtra("id", "pd_zt1");
        this.activity.startActivity(intent);
    }

    PromoZt1ClickListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
