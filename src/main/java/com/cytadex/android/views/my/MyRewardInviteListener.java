/*
 * Opens the InviteFriend activity when MyRewardFragment's empty-list button is tapped, starting it
 * through the fragment with the fragment's context.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.my.InviteFriend;

class MyRewardInviteListener implements View.OnClickListener{
    final MyRewardFragment fragment;
    MyRewardInviteListener(MyRewardFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getContext(), InviteFriend.class));
    }
}
