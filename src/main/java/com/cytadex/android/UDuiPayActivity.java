package com.cytadex.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the screens that pay an order. startPay sends the order through PaymentService; pay
 * type 1 (Alipay) and 6 (balance and Alipay) go on to Alipay's PayTask, 2 (WeChat) and 5 (balance
 * and WeChat) to the WeChat SDK, 4 (balance) is paid by the server alone. The outcome comes back
 * to onPaySuccess, onPayFailed or onPayCancelled.
 */
public abstract class UDuiPayActivity extends WeixinActivity {

    public static final String TAG = UDuiPayActivity.class.getSimpleName();

    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{(\\d*)\\}");

    AlertDialog.Builder dialogBuilder;
    View dialogView;
    AlertDialog dialog;
    Dialog confirmDialog;
    String orderNo;

    /**
     * Receives Alipay's result string as what = 1.
     */
    Handler handler = new PayResultHandler(this);

    public abstract void onPaySuccess(String orderNo);

    public abstract void onPayFailed();

    public abstract void onPayCancelled();

    public void startPay(String orderNo, int payType, String payPassword, long delegateUserId) {
        this.orderNo = orderNo;
        int thirdPayType = (payType == 2 || payType == 5) ? 2 : 1;
        rx.Observable call = ApiClient.getInstance().getPaymentService()
                .payByAlipay(orderNo, payType, thirdPayType, payPassword, delegateUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (payType == 1 || payType == 6) {
            call.subscribe(new AliPayCallback(this, new LoadingDialog(this)));
        } else if (payType == 2 || payType == 5) {
            call.subscribe(new WechatPayCallback(this, new LoadingDialog(this)));
        } else {
            call.subscribe(new BalancePaySubscriber(this, new LoadingDialog(this)));
        }
    }

    /**
     * Alipay answers "resultStatus={9000};result={...};memo={...}": 9000 paid, 8000 still being
     * processed (the user is asked whether the payment went through), 6001 cancelled by the user.
     */
    void onAliPayResult(String result) {
        Matcher matcher = RESULT_STATUS.matcher(result == null ? "" : result);
        String status = matcher.find() ? matcher.group(1) : "";
        if ("9000".equals(status)) {
            onPaySuccess(orderNo);
        } else if ("8000".equals(status)) {
            showConfirmDialog();
        } else if ("6001".equals(status)) {
            onPayCancelled();
        } else {
            onPayFailed();
        }
    }

    public void showConfirmDialog() {
        if (confirmDialog == null) {
            TextView tv = new TextView(this);
            tv.setText("确认已经支付？");
            tv.setTextColor(ContextCompat.getColor(this, R.color.font_sub));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_button));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            confirmDialog = new BaseDialog2.Builder(this)
                    .addView(tv)
                    .addNegativeButton("重新支付", new PayDismissClickListener(this))
                    .addPositiveButton("已支付", new PayRetryClickListener(this))
                    .create();
        }
        confirmDialog.show();
    }

    /**
     * Releases WeChat and drops Alipay results still pending, so none arrives after destroy.
     */
    @Override
    public void registerWeixin() {
        unregisterWeixin();
        handler.removeCallbacksAndMessages(null);
    }
}
