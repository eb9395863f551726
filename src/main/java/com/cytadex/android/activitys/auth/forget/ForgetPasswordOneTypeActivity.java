/*
 * First step of password recovery: the user enters a phone number, plus an image captcha when the
 * captcha row is visible, and asks for an SMS code. onCreate queries an SMS flag state, loads the
 * first captcha and routes throttled submit clicks through the Observer methods into submitPhone.
 * submitPhone checks the number against a pattern and checks the captcha, and then
 * requestPhoneCode sends the request. Each network call checks connectivity first and delivers its
 * result on the main thread to a separate subscriber.
 */
package com.cytadex.android.activitys.auth.forget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding.view.RxView;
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
import rx.schedulers.Schedulers;

public class ForgetPasswordOneTypeActivity extends UDuiActivity implements Observer {


    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;

    @BindView(R.id.image_et_code)
    EditText imageEtCode;

    @BindView(R.id.image_auth_code)
    ImageView imageAuthCode;

    @BindView(R.id.register_phone_btn_del)
    ImageView btnPhoneDel;
    @BindView(R.id.register_btn_next)
    Button btnEnter;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.service_ll)
    LinearLayout service_ll;

    CaptchaDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one_type);
        title_bar.setTitleName("找回密码");
        service_ll.setVisibility(View.GONE);

        // OneTypeResetSubscriber receives the flag state response on the main thread.
        ApiClient.getInstance().getSmsService().getSmsFlagState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OneTypeResetSubscriber(this));
        // Only the first click in any three-second window reaches onNext.
        RxView.clicks(btnEnter).throttleFirst(3, TimeUnit.SECONDS).subscribe(this);
        loadCaptcha();
        loadingDialog = new CaptchaDialog(this);
        loadingDialog.setConfirmClickListener(new OneTypeImageCodeClickListener(this));
        title_bar.setOnBackClickListener(new OneTypeFinishClickListener(this));
    }

    @OnClick({R.id.register_terms_of_service, R.id.image_auth_code, R.id.register_phone_btn_del})
    void onItemClick(View v) {
        switch (v.getId()) {
            // Tapping the delete icon clears the phone field.
            case R.id.register_phone_btn_del:
                registerEtPhone.setText("");
                break;
            case R.id.register_terms_of_service:
                this.startActivity(new Intent(this, TOSActivity.class));
                break;
            case R.id.image_auth_code:
                // Tapping the captcha image fetches a new one.
                loadCaptcha();
                break;
            default:

        }
    }

    @OnTextChanged({R.id.register_et_phone})
    void isEnabledBtnEnter(CharSequence sequence, int start, int before, int count) {
        // The delete icon appears for any text, but submit needs text that is non-empty after
        // trimming; "   " shows the icon and leaves the button disabled.
        this.btnPhoneDel.setVisibility(TextUtils.isEmpty(this.registerEtPhone.getText()) ? View.INVISIBLE : View.VISIBLE);
        this.btnEnter.setEnabled(!TextUtils.isEmpty(this.registerEtPhone.getText().toString().trim()));
    }

    /**
     * 加载验证码
     */
    final void loadCaptcha() {
        if (!AppUtils.isNetworkAvailable(ForgetPasswordOneTypeActivity.this, false)) {
            ToastUtils.showReplacing(ForgetPasswordOneTypeActivity.this, "无网络连接");
        } else {
            ApiClient.getInstance().getCommonService().getImageCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OneTypeImageCodeSubscriber(this));
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        submitPhone((Void) o);
    }

    public void submitPhone(Void aVoid) {
        // String.matches needs the whole text to match: an optional 0, 86 or 17951 prefix, one of
        // the listed three-digit starts, then exactly eight digits. "13812345678" matches as 138
        // plus 12345678, and "8613812345678" also matches, with prefix 86. "12012345678" fails
        // because 120 is not listed.
        boolean flag = registerEtPhone.getText().toString()
                .matches("^(0|86|17951)?(121|13[0-9]|15[012356789]|16[0-9]|18[0-9]|14[57]|17[0-9]|19[0-9])[0-9]{8}$");
        if (!flag) {
            ToastUtils.showShort(this, "请输入正确的手机号码！");
        } else if (rl.getVisibility() == View.VISIBLE && TextUtils.isEmpty(imageEtCode.getText())) {
            ToastUtils.showShort(this, "请输入图片验证码");
        } else {
            requestPhoneCode(imageEtCode.getText().toString());
        }
    }

    void requestPhoneCode(String imageCode) {

        // The raw, untrimmed phone text is sent, and OneTypeSendCodeSubscriber receives the
        // result.
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            ApiClient.getInstance().getSmsService()
                    .sendSmsNoLogin(1, registerEtPhone.getText().toString(), imageCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OneTypeSendCodeSubscriber(this));
        }
    }
}
