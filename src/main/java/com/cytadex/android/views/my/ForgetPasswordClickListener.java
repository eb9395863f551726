/*
 * Opens the forget-password flow from the change-password screen with a right-to-left transition;
 * unlike the dialog's find-password action, it has no dialog to dismiss.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.auth.forget.ForgetPasswordOneTypeActivity;

class ForgetPasswordClickListener implements View.OnClickListener {
  final ChangePasswordAct activity;

  ForgetPasswordClickListener(ChangePasswordAct activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, ForgetPasswordOneTypeActivity.class));
    activity.animRightToLeft();
  }
}
