/*
 * Debounced listener attached by InviteFriendBinding to the share button; each accepted click
 * calls InviteFriend.inviteFriendShareClick, and clicks in quick succession are dropped.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendShareClick extends DebouncingOnClickListener {
    final InviteFriendBinding owner;
    final InviteFriend friend;

    InviteFriendShareClick(InviteFriendBinding owner, InviteFriend friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void doClick(View view) {
        friend.inviteFriendShareClick();
    }
}
