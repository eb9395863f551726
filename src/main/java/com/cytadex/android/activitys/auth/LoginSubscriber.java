/*
 * Handles the password-login response on the main thread, with a progress dialog passed to
 * ProgressSubscriber. A failed response goes to the callback, and codes 11046 and 11047 also open
 * a non-cancelable warning dialog whose parts are stored on the activity. A successful response
 * fires the init request, saves the user into AppPrefs, calls the callback, then checks the
 * launching intent for collect and scan extras. Transport errors are only logged and toasted.
 */
package com.cytadex.android.activitys.auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

class LoginSubscriber extends ProgressSubscriber {
    final LoginActivity loginActivity;
    final LoginActivity.LoginCallback callback;

    LoginSubscriber(LoginActivity loginActivity, Dialog dialog, LoginActivity.LoginCallback callback) {
        super(dialog);
        this.loginActivity = loginActivity;
        this.callback = callback;
    }

    @Override
    public void onNext (Object o) {
        // The cast relies on the login API emitting ResponseObject<User>.
        onLoginResponse((ResponseObject<User>) o);
    }

    public void onLoginResponse (ResponseObject<User> response) {
        if (!response.success) {
            // The callback runs before the code checks, so the error toast from this package's
            // callbacks appears together with any warning dialog.
            callback.onFailure(response);
            // 11046: third wrong password, warn before the account gets locked
            if (response.code.equals("11046")) {
                // The builder, view and dialog are kept on the activity so the listeners, which
                // receive this subscriber, can reach them. setCancelable(false) stops back presses
                // and outside taps from dismissing the dialog.
                loginActivity.dialogBuilder = new AlertDialog.Builder(loginActivity);
                loginActivity.hintView = LayoutInflater.from(loginActivity)
                        .inflate(R.layout.my_changeloginpassword_hint, null);
                TextView paymentCode_text = (TextView) loginActivity.hintView.findViewById(R.id.payment_code);
                paymentCode_text.setText("您的密码已经输错3次了,输错4次会被锁定哦!");
                loginActivity.dialogBuilder.setView(loginActivity.hintView);
                loginActivity.dialogBuilder.setCancelable(false);
                loginActivity.dialog = loginActivity.dialogBuilder.create();
                loginActivity.dialog.show();
                loginActivity.hintView.findViewById(R.id.text_try_again).setOnClickListener(new CancelDialogClickListener(this));
                loginActivity.hintView.findViewById(R.id.text_find_password).setOnClickListener(new ForgetPasswordTypeClickListener(this));
            }
            // 11047: account locked after the fourth wrong password
            if (response.code.equals("11047")) {
                loginActivity.dialogBuilder = new AlertDialog.Builder(loginActivity);
                loginActivity.hintView = LayoutInflater.from(loginActivity)
                        .inflate(R.layout.my_changepasswordconfirm_hint, null);
                TextView paymentHintText = (TextView) loginActivity.hintView.findViewById(R.id.payment_hint);
                paymentHintText.setText("密码输错4次,账号被锁定20分钟!");
                loginActivity.dialogBuilder.setView(loginActivity.hintView);
                loginActivity.dialogBuilder.setCancelable(false);
                loginActivity.dialog = loginActivity.dialogBuilder.create();
                loginActivity.dialog.show();
                loginActivity.hintView.findViewById(R.id.text_ok).setOnClickListener(new DismissDialogClickListener(this));
            }
        }
        else {
            // requestInit reads only device data, so firing it before the user is saved does not
            // change its request.
            loginActivity.requestInit();
            AppPrefs.putObject("CURRENT_USER_INFO", response.result);
            // getId() must be non-null, because longValue unboxes it.
            AppPrefs.setCurrentUserId(response.result.getId()
                    .longValue());
            AppPrefs.setUserMobile(response.result.getUserName());
            AppPrefs.setNickName(response.result.getNickname());
            AppPrefs.setRealName(response.result.getRealname());
            AppPrefs.setHeadPic(response.result.getHeadPic());
            if (!TextUtils.isEmpty(response.result.getQrCode4UserUrl())) {
                AppPrefs.setUserCode(response.result.getQrCode4UserUrl());
            }
            // A null state becomes the string "null" here, which openShopPage treats as not yet
            // applied.
            AppPrefs.setUserApplyShopState(response.result.userApplyShopState + "");
            LogUtils.debug(LoginActivity.TAG, "登录成功");
            callback.onSuccess(response);
            // These checks are independent ifs, so every matching extra runs its branch in order
            // after the callback.
            if (loginActivity.getIntent().hasExtra("shouCang")) {
                loginActivity.finishWithCollect();
                LogUtils.debug("alex", "来自收藏");
            }
            if (loginActivity.getIntent().hasExtra("shopshoucang")) {
                loginActivity.finishWithShopCollect();
                LogUtils.debug("alex", "来自店铺收藏");
            }
            if (loginActivity.getIntent().hasExtra("shopgoodcollect")) {
                loginActivity.finishWithGoodCollect();
                LogUtils.debug("alex", "来自店铺商品收藏");
            }
            // Carries the scanned shop id into openShopPage, which chooses between the apply form
            // and the status screen.
            if (loginActivity.getIntent().hasExtra("srcShopIdLogin")) {
                LogUtils.debug("alex", "来自扫一扫的登录");
                String srcShopId = loginActivity.getIntent().getStringExtra("srcShopIdLogin");
                loginActivity.openShopPage(srcShopId);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The ProgressSubscriber handling runs first. The toast appears only when the throwable
        // has a message.
        super.onError(e);
        LogUtils.debug(LoginActivity.TAG, "登录失败");
        e.printStackTrace();
        if (e.getMessage() != null) {
            ToastUtils.showShort(loginActivity, e.getMessage());
        }
    }
}
