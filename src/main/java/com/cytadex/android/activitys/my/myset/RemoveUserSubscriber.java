/*
 * Handles the reply to the remove-user request from SettingsActivity. A failure toasts errorMsg.
 * On success, it posts a ToggleHolder(true) on the default EventBus, removes the stored user and
 * closes settings with result code 1002.
 */
package com.cytadex.android.activitys.my.myset;

import android.app.Dialog;

import com.cytadex.android.event.ToggleHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class RemoveUserSubscriber extends ProgressSubscriber {
    final SettingsActivity activity;

    RemoveUserSubscriber(SettingsActivity settingsActivity, Dialog dialog) {
        super(dialog);
        this.activity = settingsActivity;
    }

    @Override
    public void onNext(Object t) {
        handleRemoveUserResponse((Response) t);
    }

    public void handleRemoveUserResponse(Response response) {
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
        } else {
            ToggleHolder event = new ToggleHolder(true);
            // The event is posted before removeUser runs and before the activity finishes.
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            //移除用户信息
            activity.removeUser();
            // The launching screen receives 1002 as the result code for a successful removal.
            activity.setResult(1002);
            activity.finish();
        }

    }
}
