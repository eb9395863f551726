/*
 * Fills the invite-friend screen from a friend query result: the friend total goes to
 * inviteFriendNum and the ticket reward goes to inviteFriendReward.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.user.FriendResponse;
import com.cytadex.util.LogUtils;

class FriendCountCallback extends ProgressSubscriber {
    final InviteFriend activity;

    FriendCountCallback(InviteFriend target, Dialog progressDialog) {
        super(progressDialog);
        activity = target;
    }

    @Override
    public void onNext(Object response) {
        onFriendResult((FriendResponse)response);
    }

    public void onFriendResult(FriendResponse response) {
        if (response.success) {
            // Both fields require success and a non-null result. Each one is then written only if
            // its own value is non-null, so one can update without the other.
            if(response.result != null){
                if(response.totalCount != null){
                    LogUtils.debug("dev","response.totalCount=="+response.totalCount);
                    //设置好友数量
                    activity.inviteFriendNum.setText(""+ response.totalCount);
                }
                if(response.giveTickets != null){
                    //设置邀请奖励
                    activity.inviteFriendReward.setText(""+response.giveTickets);
                }
            }
        }
    }
}
