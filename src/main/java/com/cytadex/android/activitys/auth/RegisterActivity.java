/*
 * Handles sign-up by phone number. onCreate makes this activity a TextWatcher on the phone field,
 * so every phone edit triggers a phone check. When online, it also requests the code
 * configuration, reads an optional srcUserId extra, throttles register clicks into this activity's
 * Observer methods, loads an image captcha and creates the notice dialog. The annotated handler
 * for the phone, password and code fields keeps the clear buttons and the register button in step
 * with the text. Clicks that get through the throttle reach onNext, which runs submitRegistration
 * to validate the fields and send the registration. onDestroy releases the throttle subscription
 * and dismisses the dialog.
 */
package com.cytadex.android.activitys.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.cytadex.android.widget.dialog.NoticeDialog;
import com.cytadex.api.UDuiApi;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.utils.AuthHelper;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends UDuiActivity implements TextWatcher, Observer {

    /**
     * Holds the register-button throttle from onCreate; it stays null when onCreate returned early
     * offline.
     */
    Subscription subscription;
    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.register_et_password)
    EditText registerEtPassword;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.register_et_code)
    EditText registerEtCode;
    @BindView(R.id.register_btn_enter)
    Button btnEnter;
    @BindView(R.id.image_auth_code)
    ImageView imageAuthCode;
    @BindView(R.id.image_et_code)
    EditText imageEtCode;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.btn_deletePhone)
    ImageView btnPhoneDel;
    @BindView(R.id.btn_deletePass)
    ImageView btnPassDel;

    Bitmap codeBitmap;
    @BindInt(R.integer.code_wait_time)
    int         codeWaitTime;
    /**
     * Minimum password length from an integer resource; submitRegistration compares against it
     * instead of a fixed number.
     */
    @BindInt(R.integer.min_pass_length)
    int minPassLength;
    /**
     * Only created when onCreate gets past the network check, so onDestroy tests it for null.
     */
    NoticeDialog loadingDialog;
    final Subscriber<Long> countdownSubscriber = new RegisterCountdownSubscriber(this);
    /**
     * Null unless the launching intent carries a "srcUserId" extra; it is passed to register as
     * is, including null.
     */
    String srcUserId = null;

    /**
     * Used by onCreate and by the captcha image tap. Offline it shows a toast and sends nothing.
     */
    private void loadAuthCode() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }
        UDuiApi.getInstance().getCaptchaApi()
                .getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterImageCodeSubscriber(this));

    }

    /**
     * Expects onCodeClick to have disabled btnCode already. On the offline path it enables the
     * button again so the user can retry.
     */
    private void sendVerifyCode(String code) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            btnCode.setEnabled(true);
            return;
        }
        UDuiApi.getInstance().getCodeApi().sendCode(
                1,
                registerEtPhone.getText().toString(),
                code
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSendCodeSubscriber(this));

    }

    /**
     * The Void argument is ignored; it is there so onNext can pass the click event straight
     * through. Checks stop at the first failure, e.g. a 5-character password fails when
     * minPassLength is 6.
     */
    public void submitRegistration(Void aVoid) {
        if (TextUtils.isEmpty(registerEtPhone.getText())){
            ToastUtils.showShort(this,"请输入手机号码");
            return;
        }
        if (registerEtPhone.getText().length()<11){  //检查手机号码长度
            ToastUtils.showShort(this,"手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(registerEtPassword.getText())) {
            ToastUtils.showShort(this,"请输入密码");
            return;
        }
        if (registerEtPassword.getText().length()<minPassLength){  //检查密码长度
            ToastUtils.showShort(this,"密码为6到16数字或字符");
            return;
        }
        if (TextUtils.isEmpty(registerEtCode.getText())) {
            ToastUtils.showShort(this,"请输入验证码");
            return;
        }
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showShort(this, "无网络连接");
            return;
        }

        // This local dialog is separate from the loadingDialog field of the same name and is only
        // handed to the subscriber.
        LoadingDialog loadingDialog = new LoadingDialog(this);

        // The password is encrypted and the code is trimmed, but the phone is sent without
        // trimming.
        UDuiApi.getInstance().getUserApi().register(
                registerEtPhone.getText().toString(),
                AuthHelper.encrypt(registerEtPassword.getText().toString()),
                registerEtCode.getText().toString().trim(),
                srcUserId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterSuccessAdapter(this,loadingDialog));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Registered only on the phone field, so s is always the phone text. Every edit, including
     * partial numbers and clearing to "", sends a check without testing the network first; typing
     * 11 digits issues 11 requests.
     */
    @Override
    public void afterTextChanged(Editable s) {
        UDuiApi.getInstance().getUserApi().checkPhone(s.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhoneCheckSubscriber(this));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Runs for the phone, password and code fields; text is whichever one changed. A leading
     * space clears the field that changed.
     */
    @OnTextChanged({R.id.register_et_phone, R.id.register_et_password, R.id.register_et_code})
    void isEnabledBtnEnter(CharSequence text, int start, int before, int count)
    {
        if (text.toString().startsWith(" ")){
            // The listener receives the field's own Editable, so a reference comparison finds the
            // source field; anything that is neither phone nor code is treated as the password.
            EditText changedField = text == registerEtPhone.getText() ? registerEtPhone
                    : text == registerEtCode.getText() ? registerEtCode : registerEtPassword;
            // setText re-enters this handler with empty text, and that nested call updates the
            // buttons.
            changedField.setText("");
            changedField.setSelection(0);
        }
        btnPhoneDel.setVisibility(TextUtils.isEmpty(registerEtPhone.getText()) ? View.INVISIBLE : View.VISIBLE);
        btnPassDel.setVisibility(TextUtils.isEmpty(registerEtPassword.getText()) ? View.INVISIBLE : View.VISIBLE);

        // Phone and password are trimmed before the empty test, so whitespace alone counts as
        // empty, while the code is not trimmed. For example, phone "138", password "abc" and an
        // empty code leave the button disabled.
        btnEnter.setEnabled(!(TextUtils.isEmpty(registerEtPhone.getText().toString().trim())
                || TextUtils.isEmpty(registerEtPassword.getText().toString().trim())
                || TextUtils.isEmpty(registerEtCode.getText())));
    }

    /**
     * Clearing a field goes through isEnabledBtnEnter, which hides its delete button and disables
     * register; clearing the phone also triggers a phone check with "".
     */
    @OnClick({R.id.btn_deletePhone, R.id.btn_deletePass})
    void onBtnDeleteEditText (View v){
        switch (v.getId()){
            case R.id.btn_deletePhone:
                registerEtPhone.setText("");
                break;
            case R.id.btn_deletePass:
                registerEtPassword.setText("");
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Each release is guarded because onCreate may have returned before the subscription and
        // the dialog were set.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            boolean isRecycled = codeBitmap.isRecycled();
            codeBitmap = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }


    /**
     * Same phone rule as submitRegistration: empty or shorter than 11 characters is rejected
     * before the button is disabled.
     */
    @OnClick(R.id.btn_code)
    void onCodeClick() {


        if (TextUtils.isEmpty(registerEtPhone.getText())){
            ToastUtils.showShort(this,"请输入手机号码");
            return;
        }
        if (registerEtPhone.getText().length()<11){  //检查手机号码长度
            ToastUtils.showShort(this,"手机号码不正确");
            return;
        }

        btnCode.setEnabled(false);
        sendVerifyCode(imageEtCode.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Added before the network check, so phone checks start even when onCreate returns early.
        registerEtPhone.addTextChangedListener(this);
        // Offline, everything after this point is skipped, including the throttle, the captcha,
        // the notice dialog and the back listener.
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showShort(this,"无网络连接");
            return;
        }
        UDuiApi.getInstance().getCodeApi()
                .getCodeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterConfigSubscriber(this));
        if (getIntent().hasExtra("srcUserId")) {
            srcUserId = getIntent().getStringExtra("srcUserId");
        }
        // 5秒内只处理一次注册按钮的点击
        subscription = RxView.clicks(btnEnter)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(this);

        loadAuthCode();
        loadingDialog = new NoticeDialog(this);
        loadingDialog.setListener(new RegisterDialogListener(this));

        title_bar.setOnBackClickListener(new RegisterBackClickListener(this));
    }

    /**
     * Opens the terms screen without passing any data.
     */
    @OnClick(R.id.tv_terms_of_service)
    void onTermsOfServiceClick() {
        startActivity(new Intent(this, TOSActivity.class));
    }

    @OnClick(R.id.image_auth_code)
    void onImageClick() {
        loadAuthCode();
    }

    /**
     * Each button needs a tag in the layout, because a missing tag throws on toString. "HIDDEN"
     * switches to the visible password type, which drops the masking, and sets the tag to "SHOW". Any other tag
     * restores the password type and sets "HIDDEN".
     */
    @OnClick({R.id.btnPass_hidden, R.id.btnPass_show})
    void onShowPassClick(View v) {
        ImageView view = (ImageView) v;
        String tag = view.getTag().toString();
        if ("HIDDEN".equals(tag)) {
            registerEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setImageResource(R.mipmap.btnpass_show);
            view.setTag("SHOW");
        } else {
            registerEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setImageResource(R.mipmap.btnpass_hidden);
            view.setTag("HIDDEN");
        }
    }



    @Override
    public void onCompleted() {
    }


    /**
     * Per the Rx contract, an error ends the click stream, so later register taps no longer reach
     * onNext.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("onError--->", e.toString());
    }

    /**
     * RxView click events are Void, so the cast always succeeds and the value is ignored by
     * submitRegistration.
     */
    @Override
    public void onNext(Object o) {
        submitRegistration((Void) o);
    }
}
