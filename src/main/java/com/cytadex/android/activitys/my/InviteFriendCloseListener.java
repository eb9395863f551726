/*
 * Click listener that finishes the InviteFriend activity it holds, closing the screen on any
 * click.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

class InviteFriendCloseListener implements View.OnClickListener {
    final InviteFriend activity;

    InviteFriendCloseListener(InviteFriend target) {
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
