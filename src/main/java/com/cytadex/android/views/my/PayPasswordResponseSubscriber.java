/*
 * Handles the pay password change response. Success shows a toast and closes the screen. Failure
 * shows the server message, and for two error codes it also shows a non-cancelable dialog. The
 * dialog's builder, view and dialog are stored on the activity so its click listeners can later
 * dismiss it.
 */
package com.cytadex.android.views.my;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class PayPasswordResponseSubscriber extends LogSubscriber {

    final UpdatePayPasswordAct activity;

    PayPasswordResponseSubscriber(final UpdatePayPasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleResponse((Response) o);
    }

    public void handleResponse(Response response) {
        if (!response.success) {
            ToastUtils.showShort(activity, response.errorMsg);
            // On code 32063 the dialog warns that one more wrong entry locks the account. Its
            // try-again link only dismisses the dialog; its find-password link opens the
            // forgot-password screen.
            if (response.code.equals("32063")) {
                activity.dialogBuilder = new AlertDialog.Builder(activity);
                activity.view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.my_changeloginpassword_hint, null);
                TextView hint = (TextView) activity.view.findViewById(R.id.payment_code);
                hint.setText("您的支付密码已经输错2次了,输错3次会被锁定哦!");
                activity.dialogBuilder.setView(activity.view);
                // The back key cannot close the dialog; only its own links do.
                activity.dialogBuilder.setCancelable(false);
                activity.dialog = activity.dialogBuilder.create();
                activity.dialog.show();
                // Listeners are attached after show() through the inflated view kept on the
                // activity, and they reach the dialog through this subscriber.
                activity.view.findViewById(R.id.text_try_again).setOnClickListener(new TryAgainClickListener2(this));
                activity.view.findViewById(R.id.text_find_password).setOnClickListener(new ForgetPasswordClickListener2(this));
            }
            // On code 32064 the dialog reports a lock after three wrong entries and offers only an
            // OK link, which dismisses it.
            if (response.code.equals("32064")) {
                activity.dialogBuilder = new AlertDialog.Builder(activity);
                activity.view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.my_changepasswordconfirm_hint, null);
                TextView textView = (TextView) activity.view.findViewById(R.id.payment_hint);
                textView.setText("支付密码输错3次,账号被锁定20分钟!");
                activity.dialogBuilder.setView(activity.view);
                activity.dialogBuilder.setCancelable(false);
                activity.dialog = activity.dialogBuilder.create();
                activity.dialog.show();
                activity.view.findViewById(R.id.text_ok).setOnClickListener(new ConfirmHintClickListener(this));
            }
        } else {
            ToastUtils.showShort(activity, "支付密码已修改！");
            activity.finish();
        }
    }

}
