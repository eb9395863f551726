/*
 * Second step of registration: it shows the phone number handed over by the intent, takes the SMS
 * code and a password, and submits them. onCreate throttles the next button with this activity as
 * observer, prepares a captcha dialog for resending codes, and starts a one-second interval that
 * drives CodeCountdownSubscriber. Replies land in subscriber classes of this package, which reach
 * private methods through the static call helpers, and onDestroy stops the countdown.
 */
package com.cytadex.android.activitys.auth.register;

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

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.auth.bundling.BundlingPhoneActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.views.commons.TOSActivity;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.app.InitRequest;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.InstallationId;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends UDuiActivity implements TextWatcher, Observer{

    public static final String PASSWORD_EXTRA_RESULT = "PASSWORD_EXTRA_RESULT";

    public static final String PHONE_EXTRA = "PHONE_EXTRA";

    /**
     * Read from resources; submitRegister rejects any password shorter than this.
     */
    @BindInt(R.integer.password_min_length)
    int minPassLength;

    @BindInt(R.integer.code_wait_time)
    int codeWaitTime;

    @BindView(R.id.register_et_password)
    EditText registerEtPassword;

    @BindView(R.id.register_et_code)
    EditText registerEtCode;

    @BindView(R.id.register_btn_next)
    Button btnEnter;

    @BindView(R.id.register_btn_code)
    TextView btnCode;

    @BindView(R.id.you_phone_number)
    TextView youPhoneNumber;

    @BindView(R.id.input_password_ll)
    RelativeLayout inputPasswordLL;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.register_pass_btn_del)
    ImageView btnPassDel;

    @BindView(R.id.title_code_spend)
    TextView titleSpend;

    /**
     * Taken from the phoneNumber extra and never edited here; both the SMS request and
     * registration send it, and it stays null if the extra is missing.
     */
    String phoneNumber;

    /**
     * Optional id from the srcUserId extra, passed through to register; null when absent.
     */
    String srcUserId = null;

    Subscription countdownSubscription;

    /**
     * Captcha dialog; ImageCodeClickListener reads its typed code on confirm and requests an SMS
     * with it.
     */
    CaptchaDialog loadingDialog;

    // Lets the listener and subscriber classes of this package reach the private methods.
    static void callSaveUserInfo(RegisterActivity activity, ResponseObject object) {
        activity.saveUserInfo(object);
    }

    static void callRequestSmsCode(RegisterActivity activity, String code) {
        activity.requestSmsCode(code);
    }

    /**
     * Every click that passes the five-second throttle arrives here.
     */
    @Override
    public void onNext(Object o) {
         submitRegister((Void)o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        inputPasswordLL.setVisibility(View.VISIBLE);
        Intent intent = getIntent();

        // Both extras are optional; without phoneNumber the label below shows empty text, since
        // TextView treats null as empty.
        if (getIntent().hasExtra("srcUserId")) {
            srcUserId = intent.getStringExtra("srcUserId");
        }
        if (getIntent().hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        youPhoneNumber.setText(phoneNumber);
        titleSpend.setText(Html.fromHtml("我们已经发送了<font color='#FF2772'>验证码</font>到你的手机:"));

        // throttleFirst passes the first click and drops any others for five seconds, so quick
        // repeat taps cannot send duplicate register requests.
        com.jakewharton.rxbinding.view.RxView.clicks(btnEnter).throttleFirst(5, TimeUnit.SECONDS).subscribe(this);

        loadingDialog = (new CaptchaDialog(this));
        loadingDialog.setConfirmClickListener(new ImageCodeClickListener(this));
        title_bar.setOnBackClickListener(new BackClickListener(this));
        AppUtils.focusInput(this, registerEtCode);
        btnCode.setEnabled(false);
        // interval ticks on a computation thread, so observeOn moves each tick to the main thread
        // before the subscriber sees it.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new CodeCountdownSubscriber(this));
    }

    /**
     * Requests a fresh image captcha on the io scheduler and hands it to ImageCodeSubscriber on
     * the main thread; offline it only shows a toast.
     */
    final void loadCaptcha() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getCommonService().getImageCode().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageCodeSubscriber(this));
        }
    }

    /**
     * Checks run in order: password present, password at least minPassLength long, SMS code
     * present, network up, and the first failure shows one toast and stops. For example, with
     * minPassLength 6, a 4-character password gets the length toast even when the code is empty.
     */
    public void submitRegister(Void o) {
        if (!TextUtils.isEmpty(this.registerEtPassword.getText())) {
            if (this.registerEtPassword.getText().length() < this.minPassLength) {
                ToastUtils.showShort(this, "密码为6到16数字或字符");
                return;
            } else if (!TextUtils.isEmpty(this.registerEtCode.getText())) {
                if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                    return;
                } else {
                    // The password goes as its DeviceUtils.md5 hash, the SMS code is trimmed, and
                    // the phone number goes as received from the intent; RegisterSubscriber gets a
                    // fresh LoadingDialog along with the reply.
                    ApiClient.getInstance().getAuthApi().register(this.phoneNumber, DeviceUtils.md5(this.registerEtPassword.getText().toString()), this.registerEtCode.getText().toString().trim(), this.srcUserId, AppPrefs.getUserSource()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterSubscriber(this, new LoadingDialog(this)));
                    return;
                }
            } else {
                ToastUtils.showShort(this, "请输入验证码");
                return;
            }
        }
        // Reached only with an empty password, since every other branch returns first.
        ToastUtils.showShort(this, "请输入密码");
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("onError--->", e.toString());
    }

    /**
     * Disables the button before sending so a second tap cannot fire another request;
     * requestSmsCode itself re-enables it only when the network is down.
     */
    @OnClick(R.id.register_btn_code)
    void onCodeClick() {
        btnCode.setEnabled(false);
        requestSmsCode("");
        AppUtils.focusInput(this, registerEtCode);
    }

    private void requestSmsCode(String pricode) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            btnCode.setEnabled(true);
        } else {
            ApiClient.getInstance().getSmsService().sendSmsNoLogin(Integer.valueOf(1), this.phoneNumber, pricode).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCodeSubscriber(this));
        }
    }

    /**
     * Toggles password visibility using the icon's tag as state: HIDDEN switches to visible text
     * and sets SHOW, and any other tag switches back to hidden and sets HIDDEN. The tag must be
     * preset, since getTag().toString() throws on a null tag.
     */
    @OnClick(R.id.register_et_show)
    void onShowPassClick(View view) {
        ImageView imageView = (ImageView) view;
        if ("HIDDEN".equals(imageView.getTag().toString())) {
            registerEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageResource(R.mipmap.icon_eye_selected);
            imageView.setTag("SHOW");
            return;
        }
        this.registerEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        imageView.setImageResource(R.mipmap.icon_eye_normal);
        imageView.setTag("HIDDEN");
    }

    /**
     * Bound to the password delete button only; clearing the text also reruns isEnabledBtnEnter.
     */
    @OnClick({R.id.register_pass_btn_del})
    void onBtnDeleteEditText(View view) {
        switch (view.getId()) {
            case R.id.register_pass_btn_del:
                this.registerEtPassword.setText("");
                return;
            default:
                return;
        }
    }

    @OnClick({R.id.register_terms_of_service})
    void onTermsOfServiceClick() {
        startActivity(new Intent(this, TOSActivity.class));
    }

    /**
     * Runs for edits in both fields. A value starting with a space wipes the field that changed,
     * which is found by comparing s with each field's Editable by identity. The delete icon then
     * follows the password text, and next enables only when both fields have text; for example,
     * password abc with an empty code shows the icon but keeps next disabled.
     */
    @OnTextChanged({R.id.register_et_code, R.id.register_et_password})
    void isEnabledBtnEnter(CharSequence s, int start, int before, int count) {
        if (s.toString().startsWith(" ")) {
            EditText changedField = s == registerEtCode.getText() ? registerEtCode : registerEtPassword;
            changedField.setText("");
            // Clearing the text fires this handler again with empty text, which skips this branch
            // and recomputes both buttons.
            changedField.setSelection(start);
        }
        btnPassDel.setVisibility(TextUtils.isEmpty(registerEtPassword.getText()) ? View.INVISIBLE : View.VISIBLE);
        btnEnter.setEnabled((TextUtils.isEmpty(registerEtPassword.getText().toString()) || TextUtils.isEmpty(registerEtCode.getText())) ? false : true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sends checkMobile with the full text after each edit; PhoneRegisteredSubscriber gets the
     * reply.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ApiClient.getInstance().getAuthApi().checkMobile(s.toString()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneRegisteredSubscriber(this));
    }

    /**
     * Builds the init request from the version code and installation id, with phoneType fixed to
     * 2; InitAction runs on each reply on the io thread before InitSubscriber receives it on the
     * main thread.
     */
    final void initApp() {
        InitRequest request = new InitRequest();
        request.verCode = DeviceUtils.getVersionCode(getApplicationContext());
        request.device = InstallationId.getInstallationId(getApplicationContext());
        request.phoneType = Integer.valueOf(2);
        ApiClient.getInstance().getSystemApi().getInit(request.convertTo()).doOnNext(new InitAction(RegisterActivity.this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InitSubscriber(RegisterActivity.this));
    }

    /**
     * Acts only on a successful reply that carries a user. A non-null empty mobile opens the
     * phone-binding screen and saves nothing, while any other mobile, null included, stores the
     * user in AppPrefs. The stored mobile comes from getUserName, and if that leaves it empty the
     * binding screen opens as well.
     */
    private void saveUserInfo(ResponseObject<User> response) {
        if (response.success) {
            if (response.result != null) {
                String mobile = response.result.getMobile();
                if ((mobile != null) && (mobile.equals(""))) {
                    Intent intent = new Intent(this, BundlingPhoneActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    AppPrefs.putObject("CURRENT_USER_INFO", response.result);
                    AppPrefs.setCurrentUserId(response.result.getId());
                    AppPrefs.setUserMobile(response.result.getUserName());
                    AppPrefs.setNickName(response.result.getNickname());
                    AppPrefs.setRealName(response.result.getRealname());
                    AppPrefs.setHeadPic(response.result.getHeadPic());
                    // Only a non-empty QR code URL overwrites the stored one, so an empty one
                    // keeps the previous value.
                    if (!TextUtils.isEmpty(response.result.getQrCode4UserUrl())) {
                        AppPrefs.setUserCode(response.result.getQrCode4UserUrl());
                    }
                    AppPrefs.setUserApplyShopState(response.result.userApplyShopState + "");
                    if (TextUtils.isEmpty(AppPrefs.getUserMobile())) {
                        startActivity(new Intent(this, BundlingPhoneActivity.class));
                    }
                }
            }
        }
        return;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped only if it is still subscribed, and the dialog's bitmap is then
        // released.
        if ((this.countdownSubscription != null) && (!this.countdownSubscription.isUnsubscribed())) {
            this.countdownSubscription.unsubscribe();
        }
        if (loadingDialog != null) {
            loadingDialog.recycleBitmap();
        }
    }
}
