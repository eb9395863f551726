/*
 * Handles the new-user gift entry. Users who are not logged in go to the login screen. Logged-in
 * users either get a short toast or have the gift web page opened in SubWebActivity.
 */
package com.cytadex.android.views;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.util.AppPrefs;

class NewGiftClickListener implements View.OnClickListener {
  final MainActivity activity;
  NewGiftClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.isLogin()) {
      User user = (User) AppPrefs.getObject("CURRENT_USER_INFO");
      // Only a stored user whose getHasRcvNewGift is 0 gets the toast; a missing user or any other
      // value opens the page.
      if (null != user && 0 == user.getHasRcvNewGift()) {
        ToastUtils.showShort(activity, "您已经领取过啦～");
      } else {
        activity.startActivity(SubWebActivity.getStartIntent(activity, "http://wx.shop.example/app/user/newsGift.html", "新人礼", true));
      }
    } else {
      Intent i = new Intent(activity, LoginActivity.class);
      activity.startActivity(i);
    }
  }
}
