/*
 * Handles the server reply to an avatar update on the user-info screen. On success with a
 * non-empty URL it saves the URL as the head picture and loads it into the avatar view. Otherwise
 * it shows a default image or the error text.
 */
package com.cytadex.android.activitys.my.myset;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;

class AvatarUpdateSubscriber extends ProgressSubscriber {
    final UserInfoActivity activity;

    AvatarUpdateSubscriber(UserInfoActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        updateAvatar((ResponseObject) o);
    }

    public void updateAvatar(ResponseObject<String> responseObject) {
        // This runs before the success test, so session expiry is checked on failed replies too.
        activity.checkSessionIDExpire(responseObject);
        if (responseObject.success) {
            if (!TextUtils.isEmpty(responseObject.result)) {

                String temp = responseObject.result;
                Log.e("i", temp);
                AppPrefs.setHeadPic(responseObject.result);

                // The saved default head picture is the error image. If that value is 0,
                // avatar_default1 is used instead.
                com.bumptech.glide.Glide.with(activity).load(responseObject.result).dontAnimate().placeholder(R.mipmap.avatar_default).error(AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : R.drawable.avatar_default1).centerCrop().into(activity.userInfoAvatar);
            } else {
                // A successful reply with an empty URL shows a local drawable and leaves the
                // stored head picture unchanged.
                com.bumptech.glide.Glide.with(activity).load(Integer.valueOf(AppPrefs.getHeadDefaultPic() != 0 ? AppPrefs.getHeadDefaultPic() : R.drawable.avatar_default1)).dontAnimate().into(activity.userInfoAvatar);
            }
        } else {
            ToastUtils.showShort(activity, responseObject.errorMsg);
        }
    }
}
