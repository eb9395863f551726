/*
 * Pay-password change screen. The confirm button checks that the old and new passwords are present
 * and at least 6 characters long, and checks the network. It then sends the DeviceUtils.md5 hashes
 * of both to changePayPassword, and PayPasswordResponseSubscriber handles the reply on the main
 * thread. The forgot-password link opens ForgetPayPasswordAct. One TextWatcher on both fields
 * empties any field whose text starts with a space.
 */
package com.cytadex.android.views.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.DeviceUtils;

/**
 * 支付密码修改
 */
public class UpdatePayPasswordAct extends UDuiActivity implements TextWatcher {

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.edit_old_password)
	ClearEditText editOldPassword;
	@BindView(R.id.edit_new_password)
	ClearEditText editNewPassword;
	@BindView(R.id.checkbox_display_password)
	CheckBox checkbox;
	AlertDialog dialog = null;
	AlertDialog.Builder dialogBuilder = null;
	View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_update_pay_password);
		title_bar
				.setOnBackClickListener(new UpdatePayPasswordFinishClickListener(
						this));
		// Checkbox changes go to a PasswordVisibilityCheckedListener that holds this activity.
		checkbox.setOnCheckedChangeListener(new PasswordVisibilityCheckedListener(
				this));
		// One watcher serves both fields, so onTextChanged inspects both on every edit.
		editOldPassword.addTextChangedListener(this);
		editNewPassword.addTextChangedListener(this);

	}


	/**
	 * 按钮点击事件
	 * 
	 * @param v
	 */
	@OnClick(value = { R.id.btn_confirm, R.id.text_forget_password })
	void onBtnClick(View v) {
		switch (v.getId()) {

		case R.id.btn_confirm:
			// Checks stop at the first failure: old password empty, old shorter than 6, new empty,
			// new shorter than 6, then network. For example, a 5-character old password is
			// rejected even when the new one is valid.
			if (TextUtils.isEmpty(editOldPassword.getText()))
				ToastUtils.showShort(this, "原支付密码不能为空");
			else if (editOldPassword.getText().length() < 6)
				ToastUtils.showShort(this, "密码为6到16数字或字符");
			else if (TextUtils.isEmpty(editNewPassword.getText()))
				ToastUtils.showShort(this, "新支付密码不能为空");
			else if (editNewPassword.getText().length() < 6)
				ToastUtils.showShort(this, "密码为6到16数字或字符");
			else if (!AppUtils.isNetworkAvailable(this, false)) {
				ToastUtils.showReplacing(this, "无网络连接");
				break;
			} else
				// 开始进行网络请求
				ApiClient
						.getInstance()
						.getPurseApi()
						.changePayPassword(DeviceUtils.md5(editOldPassword.getText().toString()),
								DeviceUtils.md5(editNewPassword.getText().toString()))
						.subscribeOn(rx.schedulers.Schedulers.io())
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new PayPasswordResponseSubscriber(
								this));
			break;

		case R.id.text_forget_password:
			// This screen is not finished, so pressing back on the forgot-password screen returns
			// here.
			startActivity(new Intent(this, ForgetPayPasswordAct.class));
			animRightToLeft();
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (!TextUtils.isEmpty(s.toString().trim())) {
		}

	}

	/**
	 * A leading space empties the whole field, not just the space. The nested setText call
	 * re-enters this method, which stops because the cleared text no longer starts with a space.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 屏蔽开头输入的空格
		if (editOldPassword.getText().toString().startsWith(" ")) {
			editOldPassword.setText("");
			editOldPassword.setSelection(start);
		}
		if (editNewPassword.getText().toString().startsWith(" ")) {
			editNewPassword.setText("");
			editNewPassword.setSelection(start);
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}


	@Override
	protected boolean isAuth() {
		return true;
	}

	@Override
	protected boolean isBundingPhoneAuth() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
