/*
 * Screen for entering a cardholder name and card number and binding that card. On create, the bank
 * list is fetched on an io thread and delivered on the main thread to BankListSubscriber. The
 * activity is the TextWatcher for both fields: it shows each clear button only when its field has
 * text, and enables the next-step button only when both trimmed fields are non-empty. Next step
 * checks network, emptiness and length, then builds a BankCardInfo and sends it to
 * BindBankCardSubscriber.
 */
package com.cytadex.android.views.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新建银行卡页面
 */

public class BindBankCardAct extends UDuiActivity implements TextWatcher {

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.edit_cardholder)
	EditText editCardholder;
	@BindView(R.id.edit_card_number)
	EditText editCardNumber;
	@BindView(R.id.btn_del_cardholder)
	ImageView btnDelCardholder;
	@BindView(R.id.btn_del_card_number)
	ImageView btnDelCardNumber;
	@BindView(R.id.btn_next_step)
	Button btnNextStep;
	@BindView(R.id.spinner_card_type)
	Spinner spinnerCardType;

	BankSpinnerAdapter spinnerAdapter;

	/**
	 * Sent as bankId. Nothing in this class writes it, so it stays 0 unless it is assigned from
	 * elsewhere.
	 */
	int selectedBankId;

	private BankCardInfo bankCardInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_bind_bank_card);

		title_bar.setOnBackClickListener(new BindBankCardCloseListener(this));

		// Starts disabled because both fields are empty; afterTextChanged re-enables it.
		btnNextStep.setEnabled(false);
		editCardholder.addTextChangedListener(this);
		editCardNumber.addTextChangedListener(this);

		loadBankCards();

	}

	private void loadBankCards() {
		// Without a network the bank list is never requested, and this class does not retry.
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		ApiClient.getInstance()
			.getPurseApi()
				.getBankList()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BankListSubscriber(this));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields share this watcher, so both clear buttons are recomputed whichever field
		// changed.
		btnDelCardholder.setVisibility(TextUtils.isEmpty(editCardholder.getText()) ? View.GONE : View.VISIBLE);
		btnDelCardNumber.setVisibility(TextUtils.isEmpty(editCardNumber.getText()) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming keeps the button disabled for fields holding only spaces.
		if (!TextUtils.isEmpty(editCardholder.getText().toString().trim()) && !TextUtils.isEmpty(editCardNumber.getText().toString().trim())) {
			btnNextStep.setEnabled(true);
		} else {
			btnNextStep.setEnabled(false);
		}
	}

	@OnClick(R.id.btn_next_step)
	void onNextStepClick() {
		if (!AppUtils.isNetworkAvailable(this, false)) {
			ToastUtils.showReplacing(this, "无网络连接");
			return;
		}
		if (TextUtils.isEmpty(editCardholder.getText())) {
			ToastUtils.showShort(this, "持卡人姓名不能为空");
			return;
		}
		if (TextUtils.isEmpty(editCardNumber.getText())) {
			ToastUtils.showShort(this, "卡号不能为空");
			return;
		}
		// Counts raw characters, spaces included. A 16-character number passes; a 14-character one
		// fails.
		if (editCardNumber.getText().length() < 15 || editCardNumber.getText().length() > 30) {
			ToastUtils.showShort(this, "卡号长度不正确");
			return;
		}

		bankCardInfo = new BankCardInfo();
		bankCardInfo.accountName = editCardholder.getText().toString();
		bankCardInfo.accountNo = editCardNumber.getText().toString();
		bankCardInfo.bankId = selectedBankId;
		// Every card bound from this screen is sent as the default card.
		bankCardInfo.isDefault = 1;

		ApiClient.getInstance()
			.getPurseApi()
				.bindBankCard(bankCardInfo)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BindBankCardSubscriber(this));

	}

	@OnClick({ R.id.btn_del_cardholder, R.id.btn_del_card_number })
	void onBtnDeleteClick(View v) {
		switch (v.getId()) {
			case R.id.btn_del_cardholder:
				// Clearing fires the watcher, which hides this button and disables next step.
				editCardholder.setText("");
				break;
			case R.id.btn_del_card_number:
				editCardNumber.setText("");
				break;
		}
	}

	@OnClick(R.id.spinner_card_type)
	void changeCardType() {
		// Opens the spinner's selection popup.
		spinnerCardType.performClick();
		LogUtils.error("BindBankCardAct", "spinner is activie : " + spinnerCardType.isActivated());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
