/*
 * Lets the user set a payment password that is entered twice. The confirm handler checks both
 * fields in order and shows a toast for the first failure. When online, it sends the MD5 hash of
 * the confirmation to the purse API, and SettingPayPasswordSubscriber handles the result. The
 * activity watches both fields' text, clears a field that starts with a space, and shows each
 * clear icon only while its field has text.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.DeviceUtils;

public class SettingPayPasswordAct extends UDuiActivity implements TextWatcher {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.edit_pay_password)
    EditText editPayPassword;
    @BindView(R.id.pay_password_btn_delete)
    ImageView payPasswordBtnDelete;
    @BindView(R.id.edit_confirm_pay_password)
    EditText editConfirmPayPassword;
    @BindView(R.id.pay_password_btn_confirm_delete)
    ImageView payPasswordBtnConfirmDelete;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_pay_password);
        title_bar.setOnBackClickListener(new SettingPayPasswordCloseListener(SettingPayPasswordAct.this));
        editPayPassword.addTextChangedListener(this);
        editConfirmPayPassword.addTextChangedListener(this);
    }

    /**
     * Checks run in this order: first field empty, first field under 6 characters, confirmation
     * empty, confirmation under 6 characters, then mismatch. For example, "12345" in the first
     * field stops at the second check. Only a minimum length is enforced here.
     */
    @OnClick(R.id.pay_password_btn_confirm)
    void onBtnClick() {
        if (TextUtils.isEmpty(editPayPassword.getText())) {
            ToastUtils.showShort(this, "支付密码不能为空");
        } else if (editPayPassword.getText().length() < 6) {
            ToastUtils.showShort(this, "密码为6到16数字或字符");
        } else if (TextUtils.isEmpty(editConfirmPayPassword.getText())) {
            ToastUtils.showShort(this, "确认支付密码不能为空");
        } else if (editConfirmPayPassword.getText().length() < 6) {
            ToastUtils.showShort(this, "密码为6到16数字或字符");
        } else if (!editPayPassword.getText().toString().equals(editConfirmPayPassword.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致，请重新输入");
        } else {
            if (!AppUtils.isNetworkAvailable(this, false)) {
                ToastUtils.showReplacing(this, "无网络连接");
            } else {
                // The two fields are equal by this point, so hashing the confirmation gives the
                // same value as hashing the password; only the md5 result is passed to
                // setPayPassword.
                ApiClient.getInstance().getPurseApi().setPayPassword(DeviceUtils.md5(editConfirmPayPassword.getText().toString()))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SettingPayPasswordSubscriber(SettingPayPasswordAct.this));
            }
        }
    }

    @OnClick({R.id.pay_password_btn_delete, R.id.pay_password_btn_confirm_delete})
    void onDeleteClick(View v) {
        switch (v.getId()) {
            case R.id.pay_password_btn_delete:
                editPayPassword.setText("");
                break;
            case R.id.pay_password_btn_confirm_delete:
                editConfirmPayPassword.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * One watcher serves both fields, so each change rechecks both fields and not only the one
     * edited. A leading space empties the whole field, not just the space.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入时刷新
        if (editPayPassword.getText().toString().startsWith(" ")) {
            editPayPassword.setText("");
            editPayPassword.setSelection(start);
        }
        if (editConfirmPayPassword.getText().toString().startsWith(" ")) {
            editConfirmPayPassword.setText("");
            editConfirmPayPassword.setSelection(start);
        }
        payPasswordBtnDelete.setVisibility(TextUtils.isEmpty(editPayPassword.getText()) ? View.GONE : View.VISIBLE);
        payPasswordBtnConfirmDelete.setVisibility(TextUtils.isEmpty(editConfirmPayPassword.getText()) ? View.GONE : View.VISIBLE);
    }


    /**
     * Each text change attaches a new PasswordVisibilityListener2 to the checkbox, so the checkbox
     * has no listener until the first edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //输入后刷新
        checkbox.setOnCheckedChangeListener(new PasswordVisibilityListener2(this));
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }
}
