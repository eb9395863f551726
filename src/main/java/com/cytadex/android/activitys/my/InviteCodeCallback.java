/*
 * Fetches the invite image reference for the invite-friend screen, stores it in activity.imageUrl,
 * and has Glide load it into the two-code image view without animation.
 */
package com.cytadex.android.activitys.my;

import android.text.TextUtils;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.utils.ImageUrlUtils;

class InviteCodeCallback extends LogSubscriber {
    final InviteFriend activity;

    InviteCodeCallback(InviteFriend target) {
        activity = target;
    }

    @Override
    public void onNext(Object response) {
        onInviteCodeResult((ResponseObject <String>)response);
    }

    public void onInviteCodeResult(ResponseObject<String> response) {
        if (response.success) {
            if(response.result != null){
                // imageUrl is assigned even when it is empty, but loading is skipped in that case;
                // ImageUrlUtils turns the stored value into the URL that Glide loads.
                activity.imageUrl = response.result;
                if (!TextUtils.isEmpty(activity.imageUrl)) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(ImageUrlUtils.getImageUrl(activity.imageUrl))
                            .dontAnimate()
                            .into(activity.inviteFriendTwoCode);
                }
            }
        }
    }
}
