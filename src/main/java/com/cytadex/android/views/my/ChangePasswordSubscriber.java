/*
 * Handles the password update response: a success closes the change-password screen, and a failure
 * shows the server message. For two specific error codes, a failure also shows a non-cancelable
 * dialog inflated from a layout. The builder, root view and dialog are stored on the activity, so
 * the try-again, find-password and ok listeners can reach and dismiss the dialog through their
 * parent links.
 */
package com.cytadex.android.views.my;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ChangePasswordSubscriber extends LogSubscriber {
  final ChangePasswordClickListener parent;

  ChangePasswordSubscriber(ChangePasswordClickListener parent) {
    this.parent = parent;
  }

  @Override public void onNext(Object o) {
    handleResponse((Response) o);
  }

  //修改返回
  public void handleResponse(Response response) {
    if (!response.success) {
      ToastUtils.showShort(parent.activity, response.errorMsg);
      // Code 11050 gets a dialog with two actions: one only dismisses it, the other opens the
      // forget-password flow.
      if(response.code.equals("11050")){
        parent.activity.alertDialogBuilder = new AlertDialog.Builder(parent.activity);
        parent.activity.rootView = LayoutInflater.from(parent.activity.getApplicationContext()).inflate(
            R.layout.my_changeloginpassword_hint, null);
        TextView payment_code = (TextView) parent.activity.rootView.findViewById(R.id.payment_code);
        payment_code.setText("您的密码已经输错3次了,输错4次会被锁定哦!");
        parent.activity.alertDialogBuilder.setView(parent.activity.rootView);
        // Not cancelable, so the dialog closes only through its own buttons.
        parent.activity.alertDialogBuilder.setCancelable(false);
        parent.activity.alertDialog = parent.activity.alertDialogBuilder.create();
        parent.activity.rootView.findViewById(R.id.text_try_again).setOnClickListener(new TryAgainClickListener(this));
        parent.activity.rootView.findViewById(R.id.text_find_password).setOnClickListener(new FindPasswordClickListener(this));
        parent.activity.alertDialog.show();
      }
      // Checked independently of the branch above, so a failure code matching neither shows only
      // the toast. Code 11049 gets a dialog whose single ok action only dismisses it.
      if(response.code.equals("11049")){
        parent.activity.alertDialogBuilder = new AlertDialog.Builder(parent.activity);
        parent.activity.rootView = LayoutInflater.from(parent.activity
            .getApplicationContext()).inflate(
            R.layout.my_changepasswordconfirm_hint, null);
        TextView payment_hint = (TextView) parent.activity.rootView.findViewById(R.id.payment_hint);
        payment_hint.setText("密码输错4次,账号被锁定20分钟!");
        parent.activity.alertDialogBuilder.setView(parent.activity.rootView);
        parent.activity.alertDialogBuilder.setCancelable(false);
        parent.activity.alertDialog = parent.activity.alertDialogBuilder.create();
        parent.activity.alertDialog.show();
        parent.activity.rootView.findViewById(R.id.text_ok).setOnClickListener(new OkClickListener(this));
      }
    } else {
      // A success ends the activity without any confirmation.
      parent.activity.finish();
    }
  }
}
