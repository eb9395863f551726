/*
 * Second step of binding a bank card, confirmed with an SMS code sent to the user's stored mobile
 * number. onCreate disables the confirm button, watches the code field and sends the first code
 * right away, and the send button calls sendSmsCode again. Confirming builds a BankCardInfo from
 * the holder, number and bank id extras of the starting intent plus the typed code, marks it
 * default and posts it. startCountdown runs a one-second timer on the main thread, and onDestroy
 * ends its subscription.
 */
package com.cytadex.android.views.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.CaptchaDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.util.AppPrefs;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 下一步-银行卡绑定
 */
public class NextBankCardAct extends UDuiActivity {
    public static final String LOG_TAG = "NextBankCardAct";
    /**
     * Intent keys for card details from the previous step; each is copied only when non-empty, and
     * BANK_ID must be a numeric string because it is parsed as an int.
     */
    public static final String EXTRA_CARD_HOLDER = "CARD_HOLDER";
    public static final String EXTRA_CARD_NUMBER = "CARD_NUMBER";
    public static final String EXTRA_BANK_ID = "BANK_ID";
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.edit_auth_code)
    EditText editAuthCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    /**
     * Countdown length, read from the code_wait_time integer resource.
     */
    @BindInt(R.integer.code_wait_time)
    int codeWaitTime;

    Bitmap captchaBitmap;
    CaptchaDialog captchaDialog;
    private BankCardInfo bankCardInfo;

    /**
     * Kept so onDestroy can stop the ticking timer; each startCountdown call replaces it.
     */
    private Subscription timerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_next_bank_card);

        title_bar.setOnBackClickListener(new NextBankCardBackListener(this));
        textPhone.setText("已发送验证码到手机：" + AppPrefs.getUserMobile());

        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setConfirmClickListener(new NextBankCardSubmitListener(this));

        btnConfirm.setEnabled(false);
        //监听编辑，控制确定按钮的enabled
        editAuthCode.addTextChangedListener(new NextBankCardTextWatcher(this));

        //打开界面即发送验证码
        sendSmsCode(null);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    /**
     * Disables the send button before the request so it cannot be pressed twice, and re-enables it
     * at once when offline; otherwise NextBankCardSendCodeCallback gets the result. cat is passed
     * through to the SMS service, and both calls in this class pass null.
     */
    final void sendSmsCode(String cat) {
        // Focusing the code field first lets the user type as soon as the code arrives.
        AppUtils.focusInput(this, editAuthCode);
        btnCode.setEnabled(false);
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            btnCode.setEnabled(true);
        } else {
            ApiClient.getInstance().getSmsService().sendSms(1, AppPrefs.getUserMobile(), cat)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NextBankCardSendCodeCallback(this));
        }
    }


    /**
     * Starts an image-code request handled by NextBankCardCaptchaCallback and returns
     * captchaBitmap as it stands at that moment; with no network it returns null.
     */
    final Bitmap loadCaptcha() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
            return null;
        } else {
            ApiClient.getInstance().getCommonService().getImageCode()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NextBankCardCaptchaCallback(this));
        }
        return captchaBitmap;
    }

    @OnClick(R.id.btn_code)
    void onCodeClick() {
        sendSmsCode(null);
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick() {
        if (!AppUtils.isNetworkAvailable(this, false)) {
            ToastUtils.showReplacing(this, "无网络连接");
        } else {
            // A new BankCardInfo is built on every confirm, so a retry resends the current extras
            // and whatever code is typed now.
            bankCardInfo = new BankCardInfo();
            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CARD_HOLDER))) {
                bankCardInfo.accountName = getIntent().getStringExtra(EXTRA_CARD_HOLDER);
            }

            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CARD_NUMBER))) {
                bankCardInfo.accountNo = getIntent().getStringExtra(EXTRA_CARD_NUMBER);
            }

            if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_BANK_ID))) {
                bankCardInfo.bankId = Integer.parseInt(getIntent().getStringExtra(EXTRA_BANK_ID));
            }

            //银行卡默认为选中
            bankCardInfo.isDefault = 1;
            bankCardInfo.smsCode = editAuthCode.getText().toString();

            ApiClient.getInstance().getPurseApi().bindBankCard(bankCardInfo)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NextBankCardEditCallback(this));
        }
    }


    /**
     * Disables the send button and starts a one-second interval on the main thread;
     * NextBankCardCountdownSubscriber handles each tick.
     */
    final void startCountdown() {
        btnCode.setEnabled(false);

        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NextBankCardCountdownSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the interval, so its subscriber no longer receives ticks after the
        // activity is destroyed.
        if (null != timerSubscription && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }
}
