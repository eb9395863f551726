/*
 * Screen for resetting the logged-in user's payment password with an SMS code. onCreate shows the
 * stored mobile number masked and builds the captcha dialog. The code button calls
 * requestAuthCode, which sends an SMS request for the stored number. The confirm button validates
 * the code and the new password, then calls resetPayPassword. Each network call first checks
 * connectivity and shows a toast when offline; otherwise it runs on the io scheduler and delivers
 * to the main thread through a subscriber built with this activity.
 */
package com.cytadex.android.views.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;

/**
 * 忘记支付密码
 */
public class ForgetPayPasswordAct extends UDuiActivity implements TextWatcher{

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.edit_auth_code)
    EditText editAuthCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;

    /**
     * Filled from the code_wait_time integer resource when the view is bound, which is why this
     * screen's binder passes Resources.
     */
    @BindInt(R.integer.code_wait_time)
    int codeWaitTime;

    private String maskedMobile; //手机号

    Bitmap captchaBitmap; //验证码对象


    CaptchaDialog dialog;

    rx.Subscription subscription;

    public final rx.Subscriber<Long> countDownSubscriber = new SendCodeCountdownSubscriber(this);

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_forget_pay_password);

        if (!TextUtils.isEmpty(AppPrefs.getUserMobile())) {
            // Keeps characters 0–2 and 7–10 with four stars between them, so an 11-character
            // number shows its first three and last four characters; the stored value needs at
            // least 11 characters or substring throws.
            maskedMobile = AppPrefs.getUserMobile().substring(0, 3) + "****" + AppPrefs.getUserMobile().substring(7, 11);

            textMobile.setText(maskedMobile);
        }

        dialog = new CaptchaDialog(this);
        dialog.setConfirmClickListener(new CaptchaClickListener(this));

        title_bar.setOnBackClickListener(new TitleBar.OnCloseClickListener() {
            @Override
            public void onClose() {
                finish();
            }
        });

    }

    @OnClick({R.id.btn_code, R.id.btn_confirm})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code: //获取验证码
                // Disabled before the request so repeated taps cannot start several SMS requests;
                // requestAuthCode re-enables it itself only on its offline path.
                btnCode.setEnabled(false);
                requestAuthCode(null);
                break;
            // The checks run in order: code present, password present, password at least 6
            // characters, then network; the first failure shows a toast and stops. On success,
            // resetPayPassword receives the stored mobile, the new password passed through
            // DeviceUtils.md5, and the entered code.
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(editAuthCode.getText())) {

                    ToastUtils.showShort(this, "验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editNewPassword.getText())) {
                    ToastUtils.showShort(this, "新支付密码不能为空");
                    return;
                }
                if (editNewPassword.getText().length() <6){
                    ToastUtils.showShort(this, "密码为6到16数字或字符");
                    return;
                }

                //判断  网络
                if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                    return;
                }

                //提交修改
                ApiClient.getInstance().getPurseApi().resetPayPassword(AppPrefs.getUserMobile(),DeviceUtils.md5(editNewPassword.getText().toString()),editAuthCode.getText().toString()).
                        subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ForgetPayPasswordSubscriber(this));
                break;
        }

    }

    /**
     * 发送验证码
     *
     * @param captcha
     */
    final void requestAuthCode(String captcha) {
        AppUtils.focusInput(this, editAuthCode);

        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            btnCode.setEnabled(true);
            return;
        }
        // The fixed first argument 1, the stored mobile and the captcha (null when called from the
        // code button) go to sendSms unchanged; ForgetPayPasswordSendCodeSubscriber handles the
        // reply.
        ApiClient.getInstance().getSmsService().sendSms(1,AppPrefs.getUserMobile(), captcha).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ForgetPayPasswordSendCodeSubscriber(this));
    }

    /**
     * 加载验证码图片
     */
    final Bitmap loadCaptcha () {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return null;
        }
        ApiClient.getInstance()
                .getCommonService()
                .getImageCode()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CaptchaImageSubscriber(this));

        // The request above is asynchronous, so this returns whatever captchaBitmap held when the
        // method was called, not the image from this request.
        return captchaBitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stored subscription only if one is set and still active, so no result
        // reaches the destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the incoming text begins with a space, the new-password field is emptied and the
        // cursor is placed at start.
        if (s.toString().startsWith(" ")){
            editNewPassword.setText("");
            editNewPassword.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
