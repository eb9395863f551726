/*
 * Find-password action in the dialog shown after a failed password change. It opens the
 * forget-password flow with a right-to-left animation, then dismisses the dialog stored on the
 * activity.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.activitys.auth.forget.ForgetPasswordOneTypeActivity;

class FindPasswordClickListener implements View.OnClickListener {
  final ChangePasswordSubscriber parent;

  FindPasswordClickListener(ChangePasswordSubscriber parent) {
    this.parent = parent;
  }

  @Override public void onClick(View view) {
    parent.parent.activity.startActivity(new Intent(parent.parent.activity, ForgetPasswordOneTypeActivity.class));
    parent.parent.activity.animRightToLeft();
    parent.parent.activity.alertDialog.dismiss();
  }
}
