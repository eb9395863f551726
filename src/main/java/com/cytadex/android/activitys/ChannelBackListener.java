/*
 * Closes the channel activity when the bound back view is clicked, by calling finish on it.
 */
package com.cytadex.android.activitys;

import android.view.View;

class ChannelBackListener implements View.OnClickListener {

    final ChannelActivity activity;

    public void onClick(View view) {
        this.activity.finish();
    }

    ChannelBackListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }
}
