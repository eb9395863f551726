/*
 * Shows one refund, loaded by order item id, and lets the buyer withdraw it. onCreate binds the
 * views and sends one request whose reply goes to ReturnMoneyStatusLoader; showRefundDetail then
 * fills the buyer and answer sections from the first two log entries. onCancelReturn opens a
 * confirm dialog, and its right button goes to CancelRefundClickListener.
 */
package com.cytadex.android.activitys.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.dialog.ConfirmDialog;
import com.cytadex.api.ApiClient;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.AfterSales;
import com.cytadex.domain.order.AfterSaleslog;

import java.util.List;

/**
 * 退款详情: the state of a refund, the goods, the buyer's application and the seller's answer; a
 * refund the seller has not finished can be cancelled. Extras: "item_id" (order item id) and
 * "totalPrice" (the amount shown as refunded).
 */
public class ReturnMoneyStatusActivity extends UDuiActivity {
    /**
     * These view fields are bound by UDuiActivity.setContentView and stay null until onCreate has
     * called it.
     */
    TitleBar titleBar;
    TextView returnMoneyStatus;
    TextView textDay;
    TextView textHour;
    TextView textMinute;
    TextView textSecond;
    TextView textClose;
    ImageView returnMoneyStatusGoodImg;
    TextView returnMoneyStatusGoodName;
    TextView returnMoneyStatusNorms;
    PriceView returnMoneyStatusGoodPrice;
    TextView returnMoneyStatusGoodVours;
    TextView returnMoneyStatusGoodNum;
    TextView textTime1;
    TextView textNote;
    LinearLayout llSeller;
    TextView textTime;
    TextView returnMoneyStatusCause;
    TextView returnMoney;
    TextView returnMoneyStatusExplain;
    LinearLayout llBuyer;
    Button returnMoenyCancelbtn;
    ImageView returnGoodProofimg1;
    ImageView returnGoodProofimg2;
    ImageView returnGoodProofimg3;
    TextView textSeller;
    TextView textBuyer;

    /**
     * Holds the buyer's log entry after showRefundDetail has run; it is null before then.
     */
    AfterSaleslog refundLog;
    /**
     * Taken from the extra, not from the server; 0 when the extra is missing.
     */
    double totalPrice;
    /**
     * Read from the "item_id" extra; ReturnGoodStatusActivity uses the key "itemId" instead.
     */
    long itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before titleBar is used, since this call binds it.
        setContentView(R.layout.activity_return_money_status);
        itemId = getIntent().getLongExtra("item_id", 0);
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        titleBar.setOnBackClickListener(new ReturnMoneyCloseListener(this));
        // Unlike the goods return screen, this request shows no loading dialog.
        ApiClient.getInstance().getAfterSalesService().getAfterSales(itemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReturnMoneyStatusLoader(this));
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    /**
     * Asks first; the confirm button sends the cancel for itemId.
     */
    void onCancelReturn() {
        // Nothing is sent until the right-hand button is pressed; "再想想" only closes the dialog.
        new ConfirmDialog(this)
                .setHintText("确定要取消退款申请么？")
                .setLeftText("再想想")
                .setRightText("确定")
                .setRightClickListener(new CancelRefundClickListener(this))
                .show();
    }

    /**
     * Two log entries that the loader does not bind itself: the first is the buyer's application,
     * the second the other side's answer.
     */
    void showRefundDetail(ResponseObject<AfterSales> r) {
        // Expects a non-null result with at least two log entries; with fewer, the get calls
        // throw. The success flag is not checked.
        List<AfterSaleslog> logs = r.result.afterSalesLog;
        refundLog = logs.get(0);
        textBuyer.setText(operatorName(refundLog.operatorType));
        returnMoneyStatusCause.setText(refundLog.afterSalesReasonName);
        returnMoneyStatusExplain.setText(refundLog.operatorMemo);
        // Shows the extra's totalPrice, not an amount from the reply: for example, 59.9 shows as
        // "59.9" and 100 as "100.0".
        returnMoney.setText("" + totalPrice);
        textTime.setText(refundLog.operatorTime);
        ImageView[] proofs = {returnGoodProofimg1, returnGoodProofimg2, returnGoodProofimg3};
        for (int i = 0; i < proofs.length; i++) {
            boolean shown = refundLog.imgArray != null && i < refundLog.imgArray.size();
            // INVISIBLE rather than GONE keeps the missing images' space in the row.
            proofs[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            if (shown) {
                AppUtils.loadImage(this, refundLog.imgArray.get(i), proofs[i], R.drawable.icon_bg, 96, 96);
            }
        }
        AfterSaleslog answer = logs.get(1);
        textSeller.setText(operatorName(answer.operatorType));
        textTime1.setText(answer.operatorTime);
        // When a type name exists, it is joined to the memo with no separator, so "A" and "B" show
        // as "AB"; otherwise only the memo is shown.
        textNote.setText(answer.afterSalesTypeName == null ? answer.operatorMemo : answer.afterSalesTypeName + answer.operatorMemo);
    }

    private static String operatorName(Integer operatorType) {
        // 0 gives "平台", 1 gives "卖家" and any other value gives "买家"; a null operatorType throws,
        // because comparing it with 0 unboxes it.
        return operatorType == 0 ? "平台" : operatorType == 1 ? "卖家" : "买家";
    }
}
