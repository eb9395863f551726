/*
 * Receives UMeng share callbacks for one ShareDialog. On a result it checks the dialog's failure
 * flag, then shows a toast, requests the voucher and posts FlagHolder(true) on the default
 * EventBus. Errors and cancels set that flag and show a toast. For QQ and WeChat, an error message
 * says whether the app is missing.
 */
package com.cytadex.android.widget.dialog;

import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.widget.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

class ShareDialogListener implements UMShareListener {
  final ShareDialog dialog;

  ShareDialogListener(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onStart(SHARE_MEDIA platform) {

  }

  @Override
  public void onResult(SHARE_MEDIA platform) {
    // A prior error or cancel suppresses the success path, including the voucher request.
    if (!this.dialog.shareFailedOrCancelled) {
      ToastUtils.showReplacing(this.dialog.activity, "分享成功");
      this.dialog.requestCoupon();
      EventBus.getDefault().post(new FlagHolder(true));
    }
  }

  @Override
  public void onError(SHARE_MEDIA platform, Throwable t) {
    this.dialog.shareFailedOrCancelled = true;

    // Compares enum names as strings; both WEIXIN and WEIXIN_CIRCLE check whether the WEIXIN app
    // is installed.
    if (platform.name().equals("QQ")) {
      if (!this.dialog.shareApi.isInstall(this.dialog.activity, SHARE_MEDIA.QQ)) {
        ToastUtils.showReplacing(this.dialog.activity, "分享失败:没有安装QQ手机客户端");
      } else {
        ToastUtils.showReplacing(this.dialog.activity, "分享失败" + t.getMessage());
      }
    } else if (platform.name().equals("WEIXIN") || platform.name().equals("WEIXIN_CIRCLE")) {
      if (!this.dialog.shareApi.isInstall(this.dialog.activity, SHARE_MEDIA.WEIXIN)) {
        ToastUtils.showReplacing(this.dialog.activity, "分享失败:没有安装微信手机客户端");
      } else {
        ToastUtils.showReplacing(this.dialog.activity, "分享失败" + t.getMessage());
      }
    } else {
      ToastUtils.showReplacing(this.dialog.activity, "分享失败" + t.getMessage());
    }
  }

  @Override
  public void onCancel(SHARE_MEDIA platform) {
    ToastUtils.showReplacing(this.dialog.activity, "分享取消");
    this.dialog.shareFailedOrCancelled = true;
  }
}
