/*
 * Drives a password reset by phone number. onCreate binds the views, attaches text watchers and
 * the back listener, then, only when online, requests the code configuration and an image captcha.
 * The code button checks the phone and asks for an SMS code, sending the typed captcha text with
 * it. The submit button validates every field and sends the phone, the encrypted password and the
 * SMS code to the reset call. Each network call is subscribed on the io scheduler and observed on
 * the main thread, and its results go to a separate subscriber class built with this activity.
 */
package com.cytadex.android.activitys.auth;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.UDuiApi;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.utils.AuthHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends UDuiActivity implements TextWatcher {

    @BindView(R.id.forgetpass_et_phone)
    EditText            forgetpassEtPhone;
    @BindView(R.id.forgetpass_et_code)
    EditText            forgetpassEtCode;
    @BindView(R.id.btn_code)
    Button              btnCode;
    @BindView(R.id.forgetpass_et_password)
    EditText            forgetpassEtPassword;
    @BindView(R.id.forgetpass_btn_enter)
    Button              forgetpassBtnEnter;
    @BindView(R.id.image_auth_code)
    ImageView           imageAuthCode;
    @BindView(R.id.image_et_code)
    EditText            imageEtCode;
    @BindView(R.id.rl)
    RelativeLayout      rl;
    @BindView(R.id.title_bar)
    TitleBar            title_bar;
    /**
     * Only read in onDestroy here, which unsubscribes it when it is set and still active.
     */
    Subscription subscription;
    protected Bitmap codeBitmap;
    /**
     * Read from an integer resource when the views are bound, so it is only valid after
     * ButterKnife.bind in onCreate.
     */
    @BindInt(R.integer.code_wait_time)
    int codeWaitTime;
    /**
     * Created once with the activity, because the field is final, and handed this activity as its
     * constructor argument.
     */
    final Subscriber<Long> countdownSubscriber = new ForgetPasswordCountdownSubscriber(this);


    /**
     * Shared by onCreate and the captcha image tap, so tapping the image requests a new captcha.
     * When offline it shows a toast and sends no request.
     */
    private void loadAuthCode() {
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showShort(this,"无网络连接");
            return;
        }

        UDuiApi.getInstance().getCaptchaApi()
                .getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CartFailureAdapter(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);

        // Both watchers are this activity, so onTextChanged runs for an edit in either field.
        forgetpassEtPhone.addTextChangedListener(this);
        forgetpassEtPassword.addTextChangedListener(this);
        title_bar.setOnBackClickListener(new ForgetPasswordBackClickListener(this));
        // Without a connection onCreate stops here. The code config and the captcha are then never
        // set up.
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showShort(this,"无网络连接");
            return;
        }
        UDuiApi.getInstance().getCodeApi()
                .getCodeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgetPasswordConfigSubscriber(this));

        // Subscribed right after the config request; both run asynchronously, so their results can
        // arrive in either order.
        loadAuthCode();


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Checks the password field whichever field changed, then recomputes the submit button. For
     * example, phone "138" with an empty password disables it, and typing "a" into the password
     * enables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(forgetpassEtPassword.getText().toString().startsWith(" ")){
            // setText re-enters this watcher; the nested call sees an empty password, so no space
            // is found and the button is disabled.
            forgetpassEtPassword.setText("");
            forgetpassEtPassword.setSelection(start);
        }
            forgetpassBtnEnter.setEnabled(!(TextUtils.isEmpty(forgetpassEtPhone.getText()) || TextUtils.isEmpty(forgetpassEtPassword.getText())));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            boolean isRecycled = codeBitmap.isRecycled();
            codeBitmap = null;
        }
    }

    /**
     * Only the length is checked, so any 11 or more characters pass and a 10-character entry is
     * rejected.
     */
    @OnClick(R.id.btn_code)
    void onCodeClick() {
        if (TextUtils.isEmpty(forgetpassEtPhone.getText())){
            ToastUtils.showShort(this,"请输入手机号码");
            return;
        }
        if (forgetpassEtPhone.getText().length()<11){  //检查手机号码长度
            ToastUtils.showShort(this,"手机号码不正确");
            return;
        }

        // Disabled before the network check so a second tap can't start another request. It is
        // re-enabled only on the offline path here.
        btnCode.setEnabled(false);
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showShort(this,"无网络连接");
            btnCode.setEnabled(true);
            return;
        }

        // The captcha text is sent as typed and is not checked for emptiness first.
        UDuiApi.getInstance().getCodeApi()
                .sendCode(1, forgetpassEtPhone.getText().toString(),imageEtCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForgetPasswordSendCodeSubscriber(this));
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The password needs at least
     * 6 characters; no upper bound is checked here.
     */
    @OnClick(R.id.forgetpass_btn_enter)
    void onEnterClick() {
        if (TextUtils.isEmpty(forgetpassEtPhone.getText())){
            ToastUtils.showShort(this,"请输入手机号码");
            return;
        }
        if (forgetpassEtPhone.getText().length()<11){  //检查手机号码长度
            ToastUtils.showShort(this,"手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(forgetpassEtPassword.getText())) {
            ToastUtils.showShort(this,"请输入密码");
            return;
        }
        if (forgetpassEtPassword.getText().length()<6){  //检查密码长度
            ToastUtils.showShort(this,"密码为6到16数字或字符");
            return;
        }

        if (TextUtils.isEmpty(forgetpassEtCode.getText())) {
            ToastUtils.showShort(this,"请输入验证码");
            return;
        }
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showShort(this,"无网络连接");
            return;
        }
        // Created but not shown in this method; it is passed to the subscriber along with the
        // activity.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // Only the password goes through AuthHelper.encrypt; the phone and the SMS code are sent
        // as typed.
        UDuiApi.getInstance().getUserApi()
                .resetPassword(forgetpassEtPhone.getText().toString(),
                        AuthHelper.encrypt(forgetpassEtPassword.getText().toString()),
                        forgetpassEtCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPasswordSubscriber(this,loadingDialog));
    }

    @OnClick(R.id.image_auth_code)
    void onImageClick() {
        loadAuthCode();
    }


}
