/*
 * A login screen that takes a phone number and password or hands off to third-party sign-in, then
 * routes each password-login response to a LoginCallback chosen by how the login began. login()
 * checks connectivity, calls the auth API on the io scheduler and subscribes a LoginSubscriber on
 * the main thread. That subscriber saves the user, fires requestInit(), calls the callback, and
 * may then finish with a result code or open a shop page depending on intent extras. The fields
 * dialog, dialogBuilder and hintView are written by LoginSubscriber when it shows wrong-password
 * warnings.
 */
package com.cytadex.android.activitys.auth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.auth.bundling.BundlingPhoneActivity;
import com.cytadex.android.activitys.auth.forget.ForgetPasswordOneTypeActivity;
import com.cytadex.android.activitys.auth.register.RegisterOneTypeActivity;
import com.cytadex.android.activitys.auth.userinfo.AuthUserInfo;
import com.cytadex.android.activitys.my.ShopApplyActivity;
import com.cytadex.android.activitys.my.ShopApplyStatusActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.db.pojo.User;
import com.cytadex.android.event.ToggleHolder;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.MyEditText;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.request.app.InitRequest;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.DeviceUtils;
import com.cytadex.util.InstallationId;
import com.cytadex.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * It implements Observer<Void> so it can subscribe itself to the throttled click stream of the
 * enter button. onNext forwards to onEnterClick, and onCompleted and onError do nothing.
 */
public class LoginActivity extends UDuiActivity implements Observer<Void> {

    /**
     * Also used as the log tag by InitSubscriber and LoginSubscriber.
     */
    static final String TAG = LoginActivity.class.getSimpleName();
    UMShareAPI shareApi;
    @BindView(R.id.login_phone_btn_del)
    ImageView btnPhoneDel;
    @BindView(R.id.login_pass_btn_del)
    ImageView btnPassDel;
    @BindView(R.id.login_btn_enter)
    Button btnEnter;
    @BindView(R.id.login_et_password)
    MyEditText loginPassword;
    @BindView(R.id.login_et_phone)
    MyEditText loginPhone;
    /**
     * Reassigned by LoginSubscriber each time it shows a wrong-password or lockout dialog, so
     * these fields always hold the most recent dialog.
     */
    AlertDialog dialog = null;
    AlertDialog.Builder dialogBuilder = null;
    View hintView;
    /**
     * Filled from intent extras in onCreate. A non-null srcUserId triggers an immediate login with
     * phoneExtra and passwordExtra.
     */
    private String srcUserId;
    private String phoneExtra;
    private String passwordExtra;
    /**
     * 微信id
     */
    private String wxAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so the instance outlives this activity. loginWithWeChat replaces it on every tap.
     */
    private static IWXAPI wxApi;
    /**
     * Receives the QQ and Sina OAuth results that onShareSDKLogin starts.
     */
    private UMAuthListener umAuthListener = new ShareAuthListener(this);

    @Override
    public void onNext(Void aVoid) {
        // Reached through the throttleFirst(5, SECONDS) stream. For example, a tap at 0 s arrives
        // here, taps at 1–4 s are dropped, and a tap at 6 s arrives again.
        onEnterClick(aVoid);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        setStatusBarColor(android.R.color.transparent);
        // Prefills the phone field with the stored mobile, which a successful login saves from the
        // user name.
        if (!TextUtils.isEmpty(AppPrefs.getUserMobile())) {
            loginPhone.setText(AppPrefs.getUserMobile());
        }
        // ignore repeated taps on the login button for 5 seconds
        RxView.clicks(btnEnter).throttleFirst(5, TimeUnit.SECONDS).subscribe(this);
        if (getIntent().hasExtra("srcUserId")) {
            srcUserId = getIntent().getStringExtra("srcUserId");
        }
        if (getIntent().hasExtra("PHONE_EXTRA")) {
            phoneExtra = getIntent().getStringExtra("PHONE_EXTRA");
        }
        if (getIntent().hasExtra("PASSWORD_EXTRA_RESULT")) {
            passwordExtra = getIntent().getStringExtra("PASSWORD_EXTRA_RESULT");
        }
        // An immediate login runs only when the activity is started with srcUserId. The password
        // extra is hashed the same way as a typed password, and RegisterResultCallback handles the
        // outcome.
        if (srcUserId != null) {
            login(phoneExtra, DeviceUtils.md5(passwordExtra), new RegisterResultCallback(this));
        }
        // Runtime permission requests exist only from API 23 (M). The bare subscribe() ignores
        // which permissions were granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions mPermissionRequester = new RxPermissions(this);
            mPermissionRequester
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS).subscribe();
        }
        // Must be set here because onShareSDKLogin and onActivityResult both dereference shareApi.
        shareApi = UMShareAPI.get(this);
    }

    /**
     * Called by LoginSubscriber after each successful password login. It reads only device data
     * (version code and installation id), sends phoneType 2, runs on the io scheduler and hands
     * the result to InitSubscriber on the main thread.
     */
    final void requestInit () {
        final InitRequest request = new InitRequest();
        request.verCode = DeviceUtils.getVersionCode(getApplicationContext());
        request.device = InstallationId.getInstallationId(getApplicationContext());
        request.phoneType = 2;
        ApiClient.getInstance()
                .getSystemApi()
                .getInit(request.convertTo())
                .doOnNext(new InitAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitSubscriber(this));
    }

    /**
     * Checks the phone first, then the password, so only one toast shows per tap. For example,
     * 13512345678 matches through 13[0-9] plus eight digits, 8613512345678 matches through the
     * optional 86 prefix, and 1251234567 fails. A valid entry is hashed with DeviceUtils.md5
     * before login.
     */
    public void onEnterClick (Void unused) {
        // mainland China mobile number
        if (!loginPhone.getText()
                .toString()
                .matches("^(0|86|17951)?(121|13[0-9]|15[012356789]|16[0-9]|18[0-9]|14[57]|17[0-9]|19[0-9])[0-9]{8}$")) {
            ToastUtils.showShort(this, "请输入正确的手机号码！");
        }
        else if (TextUtils.isEmpty(loginPassword.getText())) {
            ToastUtils.showShort(this, "请输入密码");
        }
        else {
            login(loginPhone.getText()
                    .toString(), DeviceUtils.md5(loginPassword.getText()
                    .toString()), new LoginSuccessCallback(this));
        }
    }

    @Override
    public void onCompleted () {
    }

    @Override
    public void onError (Throwable e) {
    }

    /**
     * The password must already be hashed, since callers pass the md5 output. When offline it only
     * toasts, so neither the subscriber nor the callback runs. The LoadingDialog goes to
     * LoginSubscriber's ProgressSubscriber parent.
     */
    private void login (String phone, String password, LoginCallback callback) {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        }
        else {
            ApiClient.getInstance()
                    .getAuthApi()
                    .login(phone, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginSubscriber(this, new LoadingDialog(this), callback));
        }
    }

    /**
     * Picks the screen from the stored apply state. The literal string "null", which string
     * concatenation produces from a null userApplyShopState, opens ShopApplyActivity, and any
     * other value opens ShopApplyStatusActivity. Both branches pass the shop id as srcShopId and
     * finish this screen.
     */
    void openShopPage (String dataStr) {
        if ("null".equals(AppPrefs.getUserApplyShopState())) {
            Intent intent = new Intent(this, ShopApplyActivity.class);
            intent.putExtra("srcShopId", dataStr);
            startActivity(intent);
            LogUtils.debug("alex", "扫一扫跳登陆的回调结果11");
            finish();
        }
        else {
            Intent intent = new Intent(this, ShopApplyStatusActivity.class);
            intent.putExtra("srcShopId", dataStr);
            startActivity(intent);
            LogUtils.debug("alex", "扫一扫跳登陆的回调结果222");
            finish();
        }
    }

    /**
     * The three finishWith... methods return result codes 2000, 1000 and 3000 with an empty
     * Intent, so the calling screen can tell which flow asked for login. LoginSubscriber picks one
     * by checking intent extras.
     */
    final void finishWithShopCollect () {
        setResult(2000, new Intent());
        finish();
        LogUtils.debug("alex", "发送结果回去");
    }

    final void finishWithCollect () {
        setResult(1000, new Intent());
        finish();
        LogUtils.debug("alex", "发送结果回去");
    }

    final void finishWithGoodCollect () {
        setResult(3000, new Intent());
        finish();
    }

    @OnClick (R.id.login_btn_register)
    void onRegisterClick () {
        // Request code 257 is matched in onActivityResult, where the credentials that come back
        // are used to log in.
        startActivityForResult(new Intent(this, RegisterOneTypeActivity.class), 257);
        animRightToLeft();
    }

    @OnClick ({R.id.guanbi, R.id.login_phone_btn_del, R.id.login_pass_btn_del})
    void onBtnDeleteEditText (View view) {
        switch (view.getId()) {
            case R.id.guanbi:
                LoginActivity.this.finish();
                break;
            case R.id.login_phone_btn_del:
                loginPhone.setText("");
                break;
            case R.id.login_pass_btn_del:
                loginPassword.setText("");
                break;
        }
    }

    @OnClick (R.id.login_pass_btn_show)
    void onShowPassClick (View view) {
        ImageView btnShowPass = (ImageView) view;
        // The tag switches between HIDDEN and SHOW, so the layout must give the view an initial
        // tag, because getTag() is dereferenced. TYPE_CLASS_TEXT alone shows the text, and adding
        // TYPE_TEXT_VARIATION_PASSWORD masks it.
        if ("HIDDEN".equals(btnShowPass.getTag()
                .toString())) {
            loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            btnShowPass.setImageResource(R.mipmap.icon_eye_selected);
            btnShowPass.setTag("SHOW");
        }
        else {
            loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            btnShowPass.setImageResource(R.mipmap.icon_eye_normal);
            btnShowPass.setTag("HIDDEN");
        }
    }

    @OnClick (R.id.login_btn_forget_password)
    void onForgetPasswodClick () {
        startActivityForResult(new Intent(this, ForgetPasswordOneTypeActivity.class), 259);
        animRightToLeft();
    }

    @OnTextChanged ({R.id.login_et_phone, R.id.login_et_password})
    void isEnabledBtnEnter (CharSequence s, int start, int before, int count) {
        btnPhoneDel.setVisibility(TextUtils.isEmpty(loginPhone.getText()) ? View.INVISIBLE : View.VISIBLE);
        btnPassDel.setVisibility(TextUtils.isEmpty(loginPassword.getText()) ? View.INVISIBLE : View.VISIBLE);
        btnEnter.setEnabled(!TextUtils.isEmpty(loginPhone.getText()) && !TextUtils.isEmpty(loginPassword.getText()));
    }

    @OnClick ({R.id.login_btn_weixin, R.id.login_btn_qq, R.id.login_btn_weibo})
    void onShareSDKLogin (View view) {
        AuthUserInfo authUserInfo = new AuthUserInfo();
        switch (view.getId()) {
            case R.id.login_btn_weixin:
                loginWithWeChat();
                break;
            case R.id.login_btn_qq:
                shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.login_btn_weibo:
                shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
    }

    private void loginWithWeChat () {
        // The API is created and registered with the app id on every tap before the auth request
        // is sent. The scope snsapi_userinfo asks for user-info authorization.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * Dispatches on the token used as a platform tag: "QQ", "WEIXIN" or "SINA". Any other value
     * sends nothing, and a null token throws NullPointerException in the string switch. Each
     * platform uses a different subscriber class, and all pass AppPrefs.getUserSource().
     */
    void loginWithThirdParty (AuthUserInfo userInfo) {
        switch (userInfo.getToken()) {
            case "QQ":
                ApiClient.getInstance()
                        .getAuthApi()
                        .loginByQq(userInfo.getUserName(), userInfo.getHeadPic(), AppPrefs.getUserSource())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QuickLoginSubscriber(this, new LoadingDialog(this)));
                break;
            case "WEIXIN":
                ApiClient.getInstance()
                        .getAuthApi()
                        .loginByWeChatCode(userInfo.getPhone(), AppPrefs.getUserSource())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PasswordLoginSubscriber(this, new LoadingDialog(this)));
                break;
            case "SINA":
                ApiClient.getInstance()
                        .getAuthApi()
                        .loginByWeibo(userInfo.getUserName(), userInfo.getPhone(), AppPrefs.getUserSource())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginResponseSubscriber(this, new LoadingDialog(this)));
                break;
        }
    }

    /**
     * Does nothing unless success is true and result is non-null. It saves the same user fields as
     * LoginSubscriber's success branch, but it also posts ToggleHolder(true) and opens
     * BundlingPhoneActivity when the user name is empty, before it finishes.
     */
    void onLoginSuccess2 (ResponseObject<User> response) {
        if (response.success && response.result != null) {
            EventBus.getDefault()
                    .post(new ToggleHolder(true));
            requestInit();
            AppPrefs.putObject("CURRENT_USER_INFO", response.result);
            AppPrefs.setCurrentUserId(response.result.getId()
                    .longValue());
            AppPrefs.setUserMobile(response.result.getUserName());
            AppPrefs.setNickName(response.result.getNickname());
            AppPrefs.setRealName(response.result.getRealname());
            AppPrefs.setHeadPic(response.result.getHeadPic());
            if (!TextUtils.isEmpty(response.result.getQrCode4UserUrl())) {
                AppPrefs.setUserCode(response.result.getQrCode4UserUrl());
            }
            AppPrefs.setUserApplyShopState(response.result.userApplyShopState + "");
            // third-party accounts without a phone number have to bind one first
            if (TextUtils.isEmpty(response.result.getUserName())) {
                Intent intent = new Intent(this, BundlingPhoneActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code check so UMShareAPI receives its OAuth results
        // whatever the code.
        shareApi.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257) {
            if (resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("PHONE_EXTRA");
                String password = data.getStringExtra("PASSWORD_EXTRA_RESULT");
                // Uses the credentials the registration screen returned and hashes the plain
                // password as onEnterClick does. GiftLoginCallback then decides whether to show
                // the gift page.
                login(phone, DeviceUtils.md5(password), new GiftLoginCallback(this));
            }
        }
    }

    /**
     * The follow-up chosen by whoever calls login(). LoginSubscriber calls onFailure for any
     * unsuccessful response, before its own lockout dialogs, and calls onSuccess after it saves
     * the user.
     */
    interface LoginCallback {

        void onSuccess (ResponseObject<User> res);

        void onFailure (ResponseObject<User> res);
    }
}
