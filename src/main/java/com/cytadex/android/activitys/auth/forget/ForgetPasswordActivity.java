/*
 * Second step of password recovery: the phone number arrives as an intent extra, and the user
 * enters an SMS code and a new password. onCreate disables the resend button and starts a
 * one-second interval, and throttled submit clicks pass through this class's Observer methods into
 * resetPassword. Resend, captcha and reset requests each check the network first, run on the io
 * scheduler and deliver their results on the main thread to separate subscriber classes. onDestroy
 * stops the interval and has the captcha dialog recycle its bitmap.
 */
package com.cytadex.android.activitys.auth.forget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.view.RxView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.commons.TOSActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.DeviceUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends UDuiActivity implements TextWatcher, Observer {

    public static final String PHONE_EXTRA_KEY = "PHONE_EXTRA";

    @BindInt(R.integer.password_min_length)
    int minPassLength;

    @BindInt(R.integer.code_wait_time)
    int codeWaitTime;

    @BindView(R.id.register_btn_next)
    Button btnEnter;
    @BindView(R.id.register_pass_btn_del)
    ImageView btnPassDel;
    @BindView(R.id.register_btn_code)
    TextView btnCode;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.title_code_spend)
    TextView titleSpend;
    @BindView(R.id.register_et_code)
    EditText forgetEtCode;
    @BindView(R.id.input_password_ll)
    RelativeLayout inputPasswordLL;
    @BindView(R.id.register_et_password)
    EditText registerEtPassword;
    @BindView(R.id.you_phone_number)
    TextView youPhoneNumber;

    private String phoneNumber;

    CaptchaDialog loadingDialog;

    /**
     * Started in onCreate and kept so onDestroy can stop it.
     */
    Subscription countdownSubscription;

    public static final String PASSWORD_EXTRA_RESULT_KEY = "PASSWORD_EXTRA_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        inputPasswordLL.setVisibility(View.VISIBLE);
        title_bar.setTitleName("找回密码");
        Intent intent = getIntent();

        // If the extra is missing, phoneNumber stays null, and that null is both displayed and
        // sent with the SMS and reset requests.
        if (getIntent().hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }

        youPhoneNumber.setText(phoneNumber);
        titleSpend.setText(Html.fromHtml("我们已经发送了<font color='#FF2772'>验证码</font>到你的手机:"));
        // throttleFirst passes the first click and ignores further clicks for five seconds; each
        // click that passes reaches onNext and so resetPassword.
        RxView.clicks(btnEnter).throttleFirst(5, TimeUnit.SECONDS).subscribe(this);
        loadingDialog = new CaptchaDialog(this);

        loadingDialog.setConfirmClickListener(new ImageCodeClickListener(this));
        title_bar.setOnBackClickListener(new FinishClickListener(this));

        // The resend button starts disabled, and the interval started next ticks once per second
        // on the main thread into CodeCountdownSubscriber.
        btnCode.setEnabled(false);
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeCountdownSubscriber(this));
    }

    @OnClick(R.id.register_btn_code)
    void onCodeClick() {
        // Disabled at once so a second tap cannot fire another request while this one is pending.
        btnCode.setEnabled(false);
        requestCode("");
        AppUtils.focusInput(this, forgetEtCode);
    }

    void requestCode(String captcha) {

        // Without a network the button is re-enabled here, because no response will come back.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            btnCode.setEnabled(true);
        } else {
            // The request runs on the io scheduler, and SendCodeSubscriber handles the result on
            // the main thread.
            ApiClient.getInstance().getSmsService()
                    .sendSmsNoLogin(1, phoneNumber, captcha)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SendCodeSubscriber(this));
        }
    }

    @OnClick(R.id.register_btn_show_pass)
    void onShowPassClick(View view) {
        ImageView imageView = (ImageView) view;
        // The icon's tag holds the current state, so a tag must be set before the first click.
        // "HIDDEN" switches the field to visible password input and the tag to "SHOW"; any other
        // tag switches back to hidden input.
        if ("HIDDEN".equals(imageView.getTag().toString())) {
            registerEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageResource(R.mipmap.icon_eye_selected);
            imageView.setTag("SHOW");
        } else {
            registerEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setImageResource(R.mipmap.icon_eye_normal);
            imageView.setTag("HIDDEN");
        }
    }

    @OnClick(R.id.register_pass_btn_del)
    void onBtnDeleteEditText(View view) {
        switch (view.getId()) {
            case R.id.register_pass_btn_del:
                registerEtPassword.setText("");
                break;
        }
    }

    @OnClick(R.id.register_terms_of_service)
    void onTermsOfServiceClick() {
        startActivity(new Intent(this, TOSActivity.class));
    }

    @OnTextChanged({R.id.register_et_password, R.id.register_et_code})
    void isEnabledBtnEnter(CharSequence sequence, int start, int before, int count) {
        // Changed text starting with a space clears the field that changed.
        if (sequence.toString().startsWith(" ")) {
            // The changed field is found by comparing the CharSequence with the code field's
            // Editable by identity; any other sequence is taken as the password. Clearing the
            // field fires this handler again with empty text, which does not recurse.
            EditText changedField = sequence == forgetEtCode.getText() ? forgetEtCode : registerEtPassword;
            changedField.setText("");
            changedField.setSelection(0);
        }
        // The delete icon shows only while the password is non-empty; submit is enabled only when
        // both the password and the code are non-empty.
        this.btnPassDel.setVisibility(TextUtils.isEmpty(this.registerEtPassword.getText()) ? View.INVISIBLE : View.VISIBLE);
        this.btnEnter.setEnabled(!TextUtils.isEmpty(this.registerEtPassword.getText().toString()) && !TextUtils.isEmpty(this.forgetEtCode.getText()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Requests a new image captcha when online; ImageCodeResponseSubscriber receives the response
     * on the main thread.
     */
    final void loadCaptcha() {

        if (!AppUtils.isNetworkAvailable(ForgetPasswordActivity.this, false)) {
            ToastUtils.showReplacing(ForgetPasswordActivity.this, "无网络连接");
        } else {
            ApiClient.getInstance().getCommonService().getImageCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageCodeResponseSubscriber(this));
        }
    }

    /**
     * The checks run in order, and the first failure shows its toast: empty password, password
     * shorter than minPassLength, empty code, then no network. For example, with minPassLength 6,
     * "abc12" fails the length check before the code is looked at. Only when every check passes is
     * the password MD5-hashed through DeviceUtils and sent with phoneNumber and the code.
     */
    public void resetPassword(Void aVoid) {

        if (TextUtils.isEmpty(registerEtPassword.getText())) {
            ToastUtils.showShort(this, "请输入密码");
        } else if (registerEtPassword.getText().length() < minPassLength) {
            ToastUtils.showShort(this, "密码为6到16数字或字符");
        } else if (TextUtils.isEmpty(forgetEtCode.getText())) {
            ToastUtils.showShort(this, "请输入验证码");
        } else {
            if (!AppUtils.isNetworkAvailable(this, false)) {
                ToastUtils.showReplacing(this, "无网络连接");
            } else {
                ApiClient.getInstance().getAuthApi()
                        .resetPassword(phoneNumber, DeviceUtils.md5(registerEtPassword.getText().toString())
                                , forgetEtCode.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResetPasswordSubscriber(this, new LoadingDialog(this)));
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("onError--->", e.toString());
    }

    @Override
    public void onNext(Object o) {
        // Throttled click events carry Void, so the cast value is simply passed on.
        resetPassword((Void) o);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping the interval keeps its ticks from reaching the views of a destroyed activity.
        if (countdownSubscription != null) {
            if (! countdownSubscription.isUnsubscribed()) {
                countdownSubscription.unsubscribe();
            }
        }

        if (loadingDialog != null) {
            // The dialog is created in onCreate; this lets it recycle its bitmap.
            loadingDialog.recycleBitmap();
        }
    }
}
