/*
 * Checks the old and new password fields in order and stops at the first problem with a toast.
 * Only when both pass and the network is available does it send an update request, with both
 * passwords hashed by md5.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;
import android.view.View;

import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

class ChangePasswordClickListener implements View.OnClickListener {
  final ChangePasswordAct activity;

  ChangePasswordClickListener(ChangePasswordAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    if (TextUtils.isEmpty(activity.editOldPassword.getText())) {
      activity.editOldPassword.setShakeAnimation();
      ToastUtils.showShort(activity, "原密码不能为空");
    } else if (activity.editOldPassword.getText().length() < 6){
      // Only the minimum of six characters is checked. The old password is checked first, so a
      // short old password hides any problem with the new one.
      ToastUtils.showShort(activity,"密码为6到16数字或字符");
    }else if (TextUtils.isEmpty(activity.editNewPassword.getText())) {
      activity.editNewPassword.setShakeAnimation();
      ToastUtils.showShort(activity, "新密码不能为空");
    } else if (activity.editNewPassword.getText().length() < 6){
      ToastUtils.showShort(activity,"密码为6到16数字或字符");
    }else if (!AppUtils.isNetworkAvailable(activity,false)) {
      ToastUtils.showReplacing(activity,"无网络连接");
    } else {
      // The request runs on the io scheduler and its result arrives on the main thread, where
      // ChangePasswordSubscriber touches the activity's views.
      ApiClient.getInstance().getAuthApi().updatePassword(AppPrefs.getUserMobile(),
          DeviceUtils.md5(activity.editOldPassword.getText().toString()),
          DeviceUtils.md5(activity.editNewPassword.getText().toString()))
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new ChangePasswordSubscriber(this));
    }
  }
}
