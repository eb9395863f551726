/*
 * Screen for setting a login password, with a password field and a confirmation field. onCreate
 * binds the views with ButterKnife before initViews uses them. initViews sets titles and hints,
 * starts the confirm button disabled, attaches a watcher to each field and a visibility listener
 * to the checkbox, and routes throttled confirm clicks through the Observer methods into
 * checkPasswordsMatch.
 */
package com.cytadex.android.activitys.auth.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.components.titlebar.TitleBar;

import java.util.concurrent.TimeUnit;

import rx.Observer;

public class SetLoginPassActivity extends UDuiActivity implements Observer {
    @BindView(R.id.pay_password_btn_delete)
    ImageView payPasswordBtnDelete;
    @BindView(R.id.edit_pay_password)
    EditText editPayPassword;
    @BindView(R.id.pay_password_btn_confirm_delete)
    ImageView payPasswordBtnConfirmDelete;
    @BindView(R.id.edit_confirm_pay_password)
    EditText editConfirmPayPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_confirm_pass)
    TextView tvConfirmPass;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_pay_password);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        titleBar.setTitleName("设置登录密码");
        titleBar.setOnBackClickListener(new SetLoginPassFinishListener(this));
        tvPass.setText("登录密码");
        tvPass.setHint("请输入密码(6-16位字母或数字)");
        tvConfirmPass.setText("确认密码");
        tvConfirmPass.setHint("请输入确认密码");
        // Only the first confirm click in any three-second window reaches onNext.
        RxView.clicks(btnConfirm).throttleFirst(3,TimeUnit.SECONDS).subscribe(this);
        btnConfirm.setEnabled(false);
        editPayPassword.addTextChangedListener(new PasswordTextWatcher2(this));
        editConfirmPayPassword.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        checkbox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        checkPasswordsMatch((Void) o);
    }

    public void checkPasswordsMatch(Void aVoid) {
        // Both texts are trimmed before the comparison, so "abc123 " and "abc123" count as equal;
        // a mismatch shows a toast.
        if (!TextUtils.equals(editConfirmPayPassword.getText().toString().trim(), editPayPassword.getText().toString().trim())) {
            ToastUtils.showShort(this, "两次密码不一致");
        }
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }


}
