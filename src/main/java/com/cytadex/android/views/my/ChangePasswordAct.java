/*
 * Screen for changing the login password, with an old-password field and a new-password field.
 * onCreate attaches listener classes to the forget-password link, the back button, the
 * show-password checkbox and the confirm button, each given this activity. It also registers the
 * activity as the TextWatcher on both fields. The watcher empties any field whose text starts with
 * a space and enables confirm only while the old-password field is non-empty.
 */
package com.cytadex.android.views.my;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.components.titlebar.TitleBar;

/**
 * 修改登录密码
 */
public class ChangePasswordAct extends UDuiActivity implements TextWatcher {

    @BindView(R.id.title_bar) TitleBar title_bar;
    @BindView(R.id.text_forget_password) TextView forgetPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.checkbox_display_password) CheckBox checkboxDisplayPassword;

    @BindView(R.id.edit_old_password)
    ClearEditText editOldPassword;
    @BindView(R.id.edit_new_password)
    ClearEditText editNewPassword;
    AlertDialog alertDialog = null;
    AlertDialog.Builder alertDialogBuilder = null;

    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_change_login_password);
        forgetPassword.setOnClickListener(new ForgetPasswordClickListener(ChangePasswordAct.this));
        title_bar.setOnBackClickListener(new CloseClickListener(ChangePasswordAct.this));

        checkboxDisplayPassword.setOnCheckedChangeListener(new PasswordVisibilityListener
                (ChangePasswordAct.this));
        editOldPassword.addTextChangedListener(this);
        editNewPassword.addTextChangedListener(this);
        setupConfirmClick();


    }


    private void setupConfirmClick() {
        btnConfirm.setOnClickListener(new ChangePasswordClickListener(ChangePasswordAct.this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both fields are checked on every change to either one, because this single watcher
        // serves both and s does not say which field fired; setText("") fires the watcher again
        // with empty text, which then passes both checks.
        if(editOldPassword.getText().toString().startsWith(" ")){
            //不允许以空格开头, 清空输入
            editOldPassword.setText("");
            editOldPassword.setSelection(start);
        }
        if(editNewPassword.getText().toString().startsWith(" ")){
            //不允许以空格开头, 清空输入
            editNewPassword.setText("");
            editNewPassword.setSelection(start);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Only the old password decides whether the button is enabled: old "abc" with an empty new
        // field still enables it.
        if (!TextUtils.isEmpty(editOldPassword.getText().toString())){
            //输入密码后变成可点击
            btnConfirm.setEnabled(true);
        }else {
            btnConfirm.setEnabled(false);
        }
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
