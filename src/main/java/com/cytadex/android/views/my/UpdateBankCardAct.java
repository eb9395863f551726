/*
 * Bank-card edit screen. onCreate prefills the holder and card number from intent extras, reads
 * the bank name, and requests the bank list, which BankListSubscriber2 handles on the main thread.
 * A shared TextWatcher shows each field's clear button only while that field has text. Saving
 * validates the inputs and a chosen bankId, then opens NextBankCardAct and closes this screen.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.spinner.BankSpinnerAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.LogUtils;

/**
 * 修改银行卡详情
 */
public class UpdateBankCardAct extends UDuiActivity implements TextWatcher {
	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.edit_cardholder)
	EditText editCardholder;
	@BindView(R.id.edit_card_number)
	EditText editCardNumber;
	@BindView(R.id.spinner_card_type)
	Spinner spinnerCardType;
	@BindView(R.id.btn_del_card_number)
	ImageView btnDelCardNumber;
	@BindView(R.id.btn_del_cardholder)
	ImageView btnDelCardholder;

	/**
	 * Extra keys that callers use to prefill holder, number and bank name. A missing extra gives
	 * setText(null), which leaves the field empty.
	 */
	public static final String EXTRA_CARD_HOLDER = "UPDATE_CARD_HOLDER";
	public static final String EXTRA_CARD_NUMBER = "UPDATE_CARD_NUMBER";
	public static final String EXTRA_CARD_BANK = "UPDATE_CARD_BANK";

	BankSpinnerAdapter cardTypeAdapter;
	/**
	 * Null means no bank has been chosen, and onBtnClick will not proceed while it is null.
	 */
	Integer bankId;
	String bankName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_update_bank_card);

		title_bar.setOnBackClickListener(new UpdateBankCardFinishClickListener(
				this));
		// The watcher is attached before the prefill, so the setText calls below run onTextChanged
		// and show the clear buttons for prefilled fields.
		editCardholder.addTextChangedListener(this);
		editCardNumber.addTextChangedListener(this);
		editCardholder.setText(getIntent().getStringExtra(EXTRA_CARD_HOLDER));
		editCardNumber.setText(getIntent().getStringExtra(EXTRA_CARD_NUMBER));
		bankName=getIntent().getStringExtra(EXTRA_CARD_BANK);
		LogUtils.debug("UpdateBankCard","bankName="+bankName);	
		loadBankList(); // 加载数据
	}

	/**
	 * 加载银行卡下拉列表数据
	 */
	private void loadBankList() {
		if (!AppUtils.isNetworkAvailable(this, false))
			ToastUtils.showReplacing(this, "无网络连接");
		else
			ApiClient
					.getInstance()
					.getPurseApi()
					.getBankList()
					.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new BankListSubscriber2(this));
	}

	@OnClick(R.id.btn_confirm_save)
	void onBtnClick() {
		// Checks stop at the first failure: holder present, number present, number length 15 to 30
		// inclusive, then bankId set. For example, 14 or 31 characters are rejected, while 15 and
		// 30 pass.
		if (TextUtils.isEmpty(editCardholder.getText()))
			ToastUtils.showShort(this, "持卡人姓名不能为空");
		else if (TextUtils.isEmpty(editCardNumber.getText()))
			ToastUtils.showShort(this, "卡号不能为空");
		else if ((editCardNumber.getText().length() < 15 || editCardNumber
				.getText().length() > 30))
			ToastUtils.showShort(this, "卡号长度不正确");
		else if (bankId == null)
			ToastUtils.showShort(this, "请选择开户银行");
		else {
			// The extras use plain keys rather than the EXTRA_ constants, and bankId is sent as a
			// string. The finish() call afterwards keeps back from returning to this screen.
			Intent intent = new Intent(this,NextBankCardAct.class);
			intent.putExtra("CARD_HOLDER", editCardholder.getText().toString());
			intent.putExtra("CARD_NUMBER", editCardNumber.getText().toString());
			intent.putExtra("BANK_ID", bankId.toString());
			startActivity(intent);
			animRightToLeft(); // 右->左动画
			finish();
		}
	}


	@OnClick(value = { R.id.btn_del_cardholder, R.id.btn_del_card_number })
	void onBtnDeleteClick(View v) {
		// Emptying a field fires onTextChanged, which then hides that field's clear button.
		switch (v.getId()) {
		case R.id.btn_del_cardholder:
			editCardholder.setText("");
			break;
		case R.id.btn_del_card_number:
			editCardNumber.setText("");
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both buttons are recomputed on each change, because one watcher serves both fields and s
		// alone does not say which field changed.
		btnDelCardholder.setVisibility(TextUtils.isEmpty(editCardholder
				.getText()) ? View.GONE : View.VISIBLE);
		btnDelCardNumber.setVisibility(TextUtils.isEmpty(editCardNumber
				.getText()) ? View.GONE : View.VISIBLE);

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected boolean isAuth() {
		return true;
	}

}
