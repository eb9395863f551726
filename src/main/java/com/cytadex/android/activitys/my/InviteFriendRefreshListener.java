/*
 * Click listener that calls showShareDialog on the InviteFriend it holds, so any click opens the
 * share dialog.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class InviteFriendRefreshListener implements View.OnClickListener {
    final InviteFriend activity;

    InviteFriendRefreshListener(InviteFriend target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.showShareDialog();
    }
}
