/*
 * Handles the result of an avatar upload: on success it stores the uploaded file's absolute path
 * in AppPrefs as the head picture, and either way it logs the outcome.
 */
package com.cytadex.android.activitys.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.io.File;

class AvatarUploadCallback extends LogSubscriber {
  final LoginView view;
  final File file;

  AvatarUploadCallback(LoginView target, File file) {
    view = target;
    this.file = file;
  }

  @Override
  public void onNext(Object response) {
    // The cast is unchecked, so a response that is not a ResponseObject fails here with a
    // ClassCastException.
    onAvatarUploaded((ResponseObject <String>)response);
  }

  public void onAvatarUploaded(ResponseObject<String> response) {
    if (response.success) {
      AppPrefs.setHeadPic(file.getAbsolutePath());
      LogUtils.error("ViewPagerAdapter", "uploadUserDefaultAvatar--成功");
    } else {
      LogUtils.error("ViewPagerAdapter", "uploadUserDefaultAvatar--失败");
    }
  }
}
