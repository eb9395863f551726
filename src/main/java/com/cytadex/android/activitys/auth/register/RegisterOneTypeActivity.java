/*
 * First step of registration, where the user enters a phone number and, while rl is visible, an
 * image code, then requests an SMS code. onCreate underlines the terms link and registers this
 * activity as the phone field's watcher. It then hands the getSmsFlagState result to
 * LayoutVisibleSubscriber, throttles the next button to one click per three seconds with this
 * activity as observer, and loads a first captcha. Each request's reply goes to a subscriber class
 * in this package.
 */
package com.cytadex.android.activitys.auth.register;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.views.commons.TOSActivity;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterOneTypeActivity extends UDuiActivity implements TextWatcher,Observer {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.register_phone_btn_del)
    ImageView btnPhoneDel;
    @BindView(R.id.image_et_code)
    EditText imageEtCode;
    @BindView(R.id.image_auth_code)
    ImageView imageAuthCode;
    @BindView(R.id.register_btn_next)
    Button btnEnter;
    @BindView(R.id.register_terms_of_service)
    TextView service_textlink;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Optional id from the srcUserId extra; null when the intent lacks it.
     */
    String srcUserId;
    CaptchaDialog loadingDialog;

    // Lets the listener classes of this package reach the private method.
    static void callRequestSmsCode(RegisterOneTypeActivity activity, String code) {
        activity.requestSmsCode(code);
    }

    @Override
    public void onNext(Object o) {
        submitPhoneNumber((Void)o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one_type);

        // 下滑线
        service_textlink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        service_textlink.getPaint().setAntiAlias(true);
        // This makes afterTextChanged run on phone edits, alongside the @OnTextChanged handler
        // bound to the same field.
        registerEtPhone.addTextChangedListener(this);
        if(getIntent().hasExtra("srcUserId")){
            srcUserId = getIntent().getStringExtra("srcUserId");
        }
        // The result of getSmsFlagState reaches LayoutVisibleSubscriber on the main thread.
        ApiClient.getInstance().getSmsService().getSmsFlagState().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LayoutVisibleSubscriber(RegisterOneTypeActivity.this));
        com.jakewharton.rxbinding.view.RxView.clicks(btnEnter).throttleFirst(3, TimeUnit.SECONDS).subscribe(this);

        // The captcha is fetched before the dialog is created; loadCaptcha does not touch
        // loadingDialog.
        loadCaptcha();

        loadingDialog = (new CaptchaDialog(this));
        loadingDialog.setConfirmClickListener(new ImageCodeClickListener2(this));
        title_bar.setOnBackClickListener(new FinishClickListener(this));
    }

    /**
     * One handler for three views told apart by id: delete clears the phone field, terms opens
     * TOSActivity, and the captcha image reloads the captcha.
     */
    @OnClick({R.id.register_terms_of_service, R.id.image_auth_code, R.id.register_phone_btn_del})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.register_phone_btn_del:
                registerEtPhone.setText("");
                return;
            case R.id.register_terms_of_service:
                startActivity(new Intent(this, TOSActivity.class));
                return;
            case R.id.image_auth_code:
                loadCaptcha();
                return;
            default:
                return;
        }
    }

    /**
     * The delete icon shows for any text, but next enables only for text that is non-blank after
     * trimming, so three spaces show the icon and leave next disabled.
     */
    @OnTextChanged(R.id.register_et_phone)
    void isEnabledBtnEnter(CharSequence s, int start, int before, int count) {
        btnPhoneDel.setVisibility(TextUtils.isEmpty(registerEtPhone.getText()) ? View.INVISIBLE : View.VISIBLE);
        btnEnter.setEnabled(!TextUtils.isEmpty(registerEtPhone.getText().toString().trim()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * checkMobile is sent only when the text is exactly 11 characters, so a 10-digit entry sends
     * nothing and each edit that returns to 11 characters sends again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(s.toString().length() == 11){
            ApiClient.getInstance().getAuthApi().checkMobile(s.toString()).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OneTypePhoneCheckSubscriber(this));
        }
    }

    /**
     * Fetches a new image code on io and delivers it to OneTypeImageCodeSubscriber on the main
     * thread; offline it only shows a toast.
     */
    final void loadCaptcha() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getCommonService().getImageCode().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OneTypeImageCodeSubscriber(this));
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Validates in order: the number must match the pattern, then the image code must be filled
     * when rl is visible; with rl hidden, an empty image code is sent. The pattern allows an
     * optional 0, 86 or 17951 prefix, then a listed three-digit block and eight digits, so
     * 8613812345678 passes as 86, 138 and 12345678; the text is not trimmed first.
     */
    public void submitPhoneNumber(Void o) {
        if (!registerEtPhone.getText().toString().matches("^(0|86|17951)?(121|13[0-9]|15[012356789]|16[0-9]|18[0-9]|14[57]|17[0-9]|19[0-9])[0-9]{8}$")) {
            ToastUtils.showShort(this, "请输入正确的手机号码！");
        } else if (rl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(imageEtCode.getText())) {
            ToastUtils.showShort(this, "请输入图片验证码");
        } else {
            requestSmsCode(imageEtCode.getText().toString());
        }
    }

    /**
     * Sends the phone field's current text, not a stored number, together with the given image
     * code; OneTypeSendCodeSubscriber handles the reply.
     */
    private void requestSmsCode(String picode) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getSmsService().sendSmsNoLogin(Integer.valueOf(1), registerEtPhone.getText().toString(), picode).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OneTypeSendCodeSubscriber(this));
        }
    }

}
