/*
 * Screen where the user asks to withdraw part of their available balance to a bank card. onCreate
 * reads the withdrawable balance from the launching Intent, wires the title bar and the amount
 * filters, then calls loadAccountInfo. loadAccountInfo subscribes this activity to throttled
 * confirm-button clicks and, when online, sends the bank-card and purse requests, whose callbacks
 * are given this activity. Each accepted click reaches onNext, which runs validateAndWithdraw.
 * That method checks the amount and, depending on payPasswordSet, shows either a prompt to set a
 * payment password or a dialog asking for it. onRestart refreshes only the purse, using a
 * different subscriber.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.util.DecimalInputFilter;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现
 */
public class CashWithdrawAct extends UDuiActivity implements Observer<Void> {

    /**
     * Intent extra key under which the caller passes the withdrawable balance as a String; when it
     * is absent, the balance label keeps its layout text.
     */
    public final static String EXTRA_CAN_BALANCE = "CAN_BALANCE";
    private String balance;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.text_bank)
    TextView textBank;
    @BindView(R.id.text_card_number)
    TextView textCardNumber;
    @BindView(R.id.text_cardholder)
    TextView textCardholder;
    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_note)
    EditText editNote;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    BankCardInfo bankCardInfo;

    String bankBranch;
    int bankCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_cash_withdraw);
        // Adds a title-bar text action with the withdrawal-records caption; what a click does is
        // up to WithdrawRecordClickListener, which receives this activity.
        getTitleBar().addTextItem("提现记录", new WithdrawRecordClickListener(this));

        title_bar.setOnBackClickListener(new CashWithdrawCloseListener(this));
        balance = getIntent().getStringExtra(EXTRA_CAN_BALANCE);

        if (balance != null) {
            // Reads the extra again instead of using balance; both hold the same value, so an
            // extra of "250.00" shows as the caption prefix, then 250.00, then the yuan suffix.
            textBalance.setText("可提现余额" + getIntent().getStringExtra(EXTRA_CAN_BALANCE) + "元");
        }
        loadAccountInfo();

        // Number keyboard with a decimal point; the LengthFilter caps the text at 10 characters
        // and works alongside DecimalInputFilter(10).
        editAmount.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        //提现金额只能输入数字
        InputFilter[] filters = {new DecimalInputFilter(10), new InputFilter.LengthFilter(10)};
        editAmount.setFilters(filters);

    }

    private void loadAccountInfo() {
        // throttleFirst lets the first click through and drops any more clicks in the next two
        // seconds, so a double tap builds one dialog, not two; since this activity is the
        // Observer, each click that passes lands in onNext.
        RxView.clicks(btnConfirm).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this);

        // When offline, only the toast is shown and the two requests below are not sent.
        if(!AppUtils.isNetworkAvailable(CashWithdrawAct.this,false)){
            ToastUtils.showReplacing(CashWithdrawAct.this,"无网络连接");
        }else {
            // The bank-card and purse requests run side by side on the IO scheduler and deliver on
            // the main thread, so their callbacks may touch views; the confirm button is already
            // live before either one answers.
            ApiClient.getInstance().getPurseApi().getBankCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardCallback(this));


            // On first load the purse response goes to PayPasswordStatusSubscriber, along with a
            // LoadingDialog created here for it.
            ApiClient.getInstance().getPurseApi().getPurse().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayPasswordStatusSubscriber(this,new LoadingDialog(this)));
        }
    }

    @OnClick(R.id.text_update)
    void toModiyBankCard() {
        // cardHolder, cardNumber and bankName are not assigned within this class, so whatever code
        // sets them decides what the update screen receives.
        Intent mIntent = new Intent(CashWithdrawAct.this, UpdateBankCardAct.class);
        mIntent.putExtra("UPDATE_CARD_HOLDER", cardHolder);
        mIntent.putExtra("UPDATE_CARD_NUMBER", cardNumber);
        mIntent.putExtra("UPDATE_CARD_BANK", bankName);
        startActivity(mIntent);
        animRightToLeft();
    }

    @OnClick(R.id.text_withdraw_all)
    void withdrawAll() {
        // Copies the Intent balance string as it is into the amount field, so a balance under 100
        // then fails the minimum check on confirm.
        editAmount.setText(balance);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to this screen only the purse is fetched again, with PurseInfoSubscriber and
        // no loading dialog; the bank card is not requested again.
        if(!AppUtils.isNetworkAvailable(CashWithdrawAct.this,false)){
            ToastUtils.showReplacing(CashWithdrawAct.this,"无网络连接");
        }else {
            ApiClient.getInstance().getPurseApi().getPurse().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PurseInfoSubscriber(this));
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Void aVoid) {
        // Double.parseDouble in validateAndWithdraw throws NumberFormatException on text such as
        // "." or "1.2.3"; catching it here turns it into a format-error toast instead of letting
        // it leave onNext.
        try {
            validateAndWithdraw(aVoid);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(CashWithdrawAct.this, "提现金额格式不正确");
        }
    }

    /**
     * 0, the int default, selects the set-password prompt; any other value selects the
     * password-entry dialog.
     */
    public int payPasswordSet;
    /**
     * Replaced by a new dialog on each click that passes validation; the previous instance is not
     * dismissed here.
     */
    BaseDialog2 dialog;

    public void validateAndWithdraw(Void aVoid) {

        if (bankCardInfo == null) {

        }
        // Checks run in order: empty, then below 100, then the dialog. Only values under 100 are
        // rejected, so "99.99" gets the toast and "100" goes on.
        if (TextUtils.isEmpty(editAmount.getText())) {
            ToastUtils.showShort(CashWithdrawAct.this, "提现金额不能为空");
            return;
        }
        if (Double.parseDouble(editAmount.getText().toString()) < 100) {
            ToastUtils.showShort(CashWithdrawAct.this, "提现金额必须大于100元");
            return;
        }

        if (payPasswordSet == 0) {
            TextView payPassword = new TextView(this);
            payPassword.setText("您还未设置支付密码");
            payPassword.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
            payPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_button));
            payPassword.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout.LayoutParams paramPayPassword = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            payPassword.setLayoutParams(paramPayPassword);

            // Dialog with the message view and one action button, whose click is handled by
            // SetPayPasswordClickListener with this activity.
            dialog = new BaseDialog2.Builder(CashWithdrawAct.this)
                    .addView(payPassword)
                    .addButton("去设置", new SetPayPasswordClickListener(CashWithdrawAct.this))
                    .create();

        } else {

            TextView payPassword = new TextView(this);
            payPassword.setText("支付密码");
            payPassword.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
            payPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_big));
            payPassword.setGravity(Gravity.CENTER);

            // Masked entry field capped at 16 characters; the field itself is passed to
            // WithdrawClickListener, so the listener reads whatever was typed at the moment the
            // positive button is pressed.
            final EditText editPassword = new EditText(this);
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editPassword.setBackgroundResource(R.drawable.edittext_background_selector);
            editPassword.setHint("请输入支付密码");
            editPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            editPassword.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
            editPassword.setGravity(Gravity.CENTER);

            dialog = new BaseDialog2.Builder(this)
                    .addView(payPassword)
                    .addView(editPassword)
                    .setNegativeButton(null)
                    .setPositiveButton(new WithdrawClickListener(this, editPassword))
                    .create();

        }
        // Shows whichever dialog the branch above built.
        dialog.show();
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected boolean isBundingPhoneAuth() {
        return true;
    }

    String cardHolder;
    String cardNumber;
    String bankName;
    String pendingText;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
