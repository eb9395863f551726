/*
 * Phone-binding screen where the user enters a mobile number, an image captcha when its zone is
 * shown, and an SMS code, then confirms. setupViews attaches text watchers to the number and code
 * fields, asks the SMS service for its flag state, throttles both buttons to one click per 3
 * seconds and requests a captcha image. The activity itself observes confirm clicks, so each click
 * that passes the throttle reaches onNext and then bindPhone. sendPhoneCode posts the SMS request,
 * and startCountdown disables the send button and starts a one-second interval held in
 * countdownSubscription, which onDestroy releases.
 */
package com.cytadex.android.activitys.my.myset;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.utils.ValidationUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class BindUserPhoneActivity extends UDuiActivity implements Observer<Void> {

    private String pendingPhone;
    /**
     * Holds the one-second countdown interval so onDestroy can stop it. Each startCountdown call
     * replaces it.
     */
    private Subscription countdownSubscription;
    /**
     * Captcha dialog created in setupViews. Its confirm click goes to a
     * BindPhoneImageCodeClickListener bound to this activity.
     */
    CaptchaDialog authDialog;

    @BindDrawable(R.drawable.duigou)
            Drawable duigouDrw;

    @BindDrawable(R.drawable.bangdingzhong)
            Drawable bangdingzhongDrw;

    @BindDrawable(R.drawable.quanchacha)
            Drawable quanchachaDrw;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindInt(R.integer.code_wait_time) int codeWaitTime;

    @BindView(R.id.et_bind_phone_num)
    EditText etBindPhoneNum;

    @BindView(R.id.ll_imagecode_zone)
    LinearLayout llImageCodeZone;

    @BindView(R.id.et_img_auth_code)
    EditText etImgAuthCode;

    @BindView(R.id.iv_image_auth_code)
    ImageView ivImageAuthCode;

    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;

    @BindView(R.id.btn_send_phone_code)
    Button btnSendPhoneCode;

    @BindView(R.id.btn_cofirm_bind)
    Button btnCofirmBind;

    /**
     * Called for each confirm click that passes the 3-second throttle. The Void value is passed on
     * unchanged.
     */
    @Override
    public void onNext(Void t) {
        bindPhone(t);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_phone);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        titleBar.setTitleName("绑定手机");
        titleBar.setOnBackClickListener(new BindPhoneFinishClickListener(this));
        // Each of the two fields gets its own PhoneNumTextWatcher bound to this activity.
        etBindPhoneNum.addTextChangedListener(new PhoneNumTextWatcher(this));
        etPhoneCode.addTextChangedListener(new PhoneNumTextWatcher(this));

        loadBindStatus();
        // throttleFirst passes the first click and drops the rest for 3 seconds, so a double tap
        // sends a single bind request.
        com.jakewharton.rxbinding.view.RxView.clicks(btnCofirmBind).throttleFirst(3L, TimeUnit.SECONDS).subscribe(this);

        // The send-code button is throttled the same way but is observed by an
        // ImgAuthCodeSubscriber instead of this activity.
        com.jakewharton.rxbinding.view.RxView.clicks(btnSendPhoneCode).throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(new ImgAuthCodeSubscriber(this));

        loadUserInfo();
        authDialog = new CaptchaDialog(this);
        authDialog.setConfirmClickListener(new BindPhoneImageCodeClickListener(this));
        
    }

    // 初始化或更新确认按钮状态
    final boolean updateConfirmButton(String strPhone, String strImgAuthCode, String strPhoneCode) {
        boolean valid = true;
        if (!ValidationUtils.isMobileNumber(strPhone) || TextUtils.isEmpty(strPhoneCode)) {
            valid = false;
            btnCofirmBind.setEnabled(false);
        } else {
            // The image code is required only while its zone is visible.
            if (llImageCodeZone.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(strImgAuthCode)) {
                    btnCofirmBind.setEnabled(true);
                } else {
                    btnCofirmBind.setEnabled(false);
                }
            } else {
                btnCofirmBind.setEnabled(true);
            }
        }
        return valid;
    }

    /**
     * Fetches the SMS flag state on the io scheduler and passes it to ImageCodeVisibleSubscriber
     * on the main thread.
     */
    final void loadBindStatus() {
        ApiClient.getInstance().getSmsService()
                .getSmsFlagState()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ImageCodeVisibleSubscriber(this));
    }

    /**
     * After the network check, requests a captcha image from the common service and delivers it to
     * ImageCodeBitmapSubscriber on the main thread.
     */
    void loadUserInfo() {
        // 先判断是否有网络
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getCommonService()
                .getImageCode()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ImageCodeBitmapSubscriber(this));
    }

    /**
     * Focus moves to the SMS code field first, so it moves even if the network check then stops
     * the request. The request sends the fixed first argument 1, the typed number and the given
     * image code.
     */
    void sendPhoneCode(String strImcode) {
        AppUtils.focusInput(this, etPhoneCode);

        // 先判断是否有网络
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getSmsService()
                .sendSms(1, etBindPhoneNum.getText().toString(), strImcode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendPhoneCodeSubscriber(this));
    }

    /**
     * The send button is disabled before the interval starts. Ticks arrive on the main thread at a
     * CountdownSubscriber bound to this activity.
     */
    final void startCountdown() {
        btnSendPhoneCode.setEnabled(false);
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CountdownSubscriber(this));
    }

    /**
     * Nothing is done when the confirm-click stream ends.
     */
    @Override
    public void onCompleted() {

    }

    /**
     * Errors from the confirm-click stream are dropped here.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * Binds using the current text of the number and SMS-code fields; the Void argument is not
     * read. A new LoadingDialog is handed to BindPhoneSubscriber together with the request.
     */
    public void bindPhone(Void result) {
        // 先判断是否有网络
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }

        ApiClient.getInstance().getUserApi()
                .bindMobile(etBindPhoneNum.getText().toString(), etPhoneCode.getText().toString())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BindPhoneSubscriber(this, new LoadingDialog(this)));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown only if it was started and is still running, so no tick reaches the
        // views after the activity is destroyed.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
