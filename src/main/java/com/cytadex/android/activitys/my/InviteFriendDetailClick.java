/*
 * Debounced listener attached by InviteFriendBinding to the see-detail view; each accepted click
 * calls InviteFriend.inviteFriendSeeDetailClick, and rapid repeats are dropped.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteFriendDetailClick extends DebouncingOnClickListener {
    final InviteFriendBinding owner;
    final InviteFriend friend;

    InviteFriendDetailClick(InviteFriendBinding owner, InviteFriend friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void doClick(View view) {
        friend.inviteFriendSeeDetailClick();
    }
}
