/*
 * Takes the award query result for the invite-friend screen and writes the earned commission total
 * into the activity's commission text view; the progress dialog passed in is handed to
 * ProgressSubscriber.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.user.AwardResponse;
import com.cytadex.util.LogUtils;

class AwardCallback extends ProgressSubscriber {
    final InviteFriend activity;

    AwardCallback(InviteFriend target, Dialog progressDialog) {
        super(progressDialog);
        activity = target;
    }

    @Override
    public void onNext(Object response) {
        onAwardResult((AwardResponse)response);
    }

    public void onAwardResult(AwardResponse response) {
        // Text is written only when the call succeeded and both result and totalCommissions are
        // non-null; in every other case the view keeps its previous text.
        if (response.success) {
            if(response.result != null) {
                if(response.totalCommissions != null){
                    LogUtils.debug("dev","totalCommissions=="+response.totalCommissions);
                    //设置已获佣金数
                    activity.inviteFriendCommision.setText(""+response.totalCommissions);
                }
            }
        }
    }
}
