/*
 * Second step of phone binding. It shows the number passed from BundlingPhoneActivity, requests an
 * SMS code at once, and submits the entered code to the bindMobile API. CodeRequestSubscriber
 * handles the send result: it either opens CaptchaDialog, whose confirm button calls requestCode
 * again with the captcha, or starts the resend countdown in codeTimer. Clicks on next go through a
 * throttled RxView stream with this activity as its Observer, so onNext leads to verifyCode.
 * Network results are observed on the main thread because the subscribers change views directly.
 */
package com.cytadex.android.activitys.auth.bundling;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.view.RxView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BundlingPhoneTwoActivity extends UDuiActivity implements Observer<Void> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.you_phone_number)
    TextView tvYourPhoneNum;
    @BindView(R.id.register_et_code)
    EditText registerEtCode;
    @BindView(R.id.register_pass_btn_del)
    ImageView registerPassBtnDel;
    @BindView(R.id.register_btn_show_pass)
    ImageView registerBtnShowPass;
    @BindView(R.id.phone_code)
    TextView phoneCode;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.password_text)
    TextView passwordText;
    @BindView(R.id.register_btn_code)
    Button registerBtnCode;
    @BindView(R.id.input_password_ll)
    RelativeLayout inputPasswordLL;
    @BindView(R.id.register_btn_next)
    Button registerBtnNext;
    @BindView(R.id.register_terms_of_service)
    TextView registerTermsOfService;
    @BindView(R.id.title_code_spend)
    TextView titleSpend;
    private String phone;//手机号
    /**
     * Length of the resend countdown. CodeCountdownSubscriber subtracts each elapsed second from
     * it.
     */
    @BindInt(R.integer.code_wait_time)
    int codeWaitTime;
    /**
     * Written by CodeRequestSubscriber when a code is sent, and unsubscribed in onDestroy.
     */
    Subscription codeTimer;
    CaptchaDialog captchaDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);//绑定和注册共用一个layout
        ButterKnife.bind(this);
        titleBar.setTitleName("绑定手机");
        titleSpend.setText(Html.fromHtml("我们已经发送了<font color='#FF2772'>验证码</font>到你的手机:" ));
        // Read with the same "phoneNumber" key that BundlingPhoneActivity puts in the intent.
        phone = getIntent().getStringExtra("phoneNumber");
        initView();
    }

    private void initView() {
        titleBar.setOnBackClickListener(new PhoneTwoActivityBackListener(this));
        tvYourPhoneNum.setText(phone);
        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setConfirmClickListener(new SendCodeClickListener(this));
        // 5秒内只响应一次下一步点击
        RxView.clicks(registerBtnNext).throttleFirst(5, TimeUnit.SECONDS).subscribe(this);
        // The first code request carries an empty captcha. A captcha is supplied only after the
        // server asks for one and the user confirms the dialog.
        requestCode("");
    }

    void requestCode(String captcha) {
        AppUtils.focusInput(BundlingPhoneTwoActivity.this, registerEtCode);
        // Offline, the send button is enabled again, since sendPhoneCode disabled it and no
        // subscriber will run to restore it.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            registerBtnCode.setEnabled(true);
            return;
        }
        ApiClient.getInstance().getSmsService()
                .sendSms(1, phone,captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeRequestSubscriber(this));
    }

    /**
     * Called by CodeRequestSubscriber when the server reports code 42002. ImageCodeSubscriber puts
     * the fetched image into the dialog.
     */
    final void loadImageCode() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return;
        }
        ApiClient.getInstance().getCommonService().getImageCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageCodeSubscriber(this));
    }

    private void startCountdown() {
        registerBtnCode.setEnabled(false);
        codeTimer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeCountdownSubscriber2(this));
    }

    /*---------------------------------------------------发送验证码----------------------------------------------*/
    @OnClick(R.id.register_btn_code)
    void sendPhoneCode() {
        // The button stays disabled while the request is in flight. CodeRequestSubscriber enables
        // it again on failure or error, and on success the countdown keeps it disabled until it
        // ends.
        registerBtnCode.setEnabled(false);
        requestCode("");
    }

    /*-------------------------------------------------判断输入框是否为空，不为空则可点击下一步-------------------------------------*/
    @OnTextChanged(R.id.register_et_code)
    void isEnabledBtnEnter(CharSequence source, int start, int count,
                           int after) {
        // The untrimmed text is checked, so a code made only of spaces still enables next.
        // verifyCode checks the same untrimmed text.
        registerBtnNext.setEnabled(!TextUtils.isEmpty(registerEtCode.getText()));
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown here keeps ticks from updating the button of a destroyed
        // activity.
        if (codeTimer != null && !codeTimer.isUnsubscribed()) {
            codeTimer.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Void aVoid) {
        // Each click that passes the five-second throttle leads here.
        verifyCode(aVoid);
    }

    public void verifyCode(Void aVoid) {
        // Checks run in order: an empty code shows a toast, then a missing network shows a toast,
        // and only then is bindMobile called with the phone and the entered code.
        if(TextUtils.isEmpty(registerEtCode.getText().toString())){
            ToastUtils.showShort(this,"请输入验证码");
        }else if(!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        }else {
            ApiClient.getInstance().getUserApi().bindMobile(phone,registerEtCode.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BindPhoneSubscriber(this));
        }
    }

    void saveUserInfo(ResponseObject<User> resp) {
        // Nothing is stored unless the call succeeded with a user object. In that case the user
        // object and its fields go into AppPrefs, and the screen finishes.
        if (resp.success && resp.result != null) {  //绑定成功
            AppPrefs.putObject("CURRENT_USER_INFO", resp.result);
            AppPrefs.setCurrentUserId(resp.result.getId());
            AppPrefs.setUserMobile(resp.result.getUserName());
            AppPrefs.setNickName(resp.result.getNickname());
            AppPrefs.setRealName(resp.result.getRealname());
            AppPrefs.setHeadPic(resp.result.getHeadPic());
            // An empty QR-code URL leaves the previously stored user code unchanged instead of
            // overwriting it.
            if (!TextUtils.isEmpty(resp.result.getQrCode4UserUrl())) {
                AppPrefs.setUserCode(resp.result.getQrCode4UserUrl());
            }
            // The apply-shop state is stored as its string form, for example 2 becomes "2".
            AppPrefs.setUserApplyShopState(resp.result.userApplyShopState + "");
            finish();
        }
    }
}
