/*
 * Shows one goods return, loaded by order item id. onCreate binds the views, then starts two
 * independent requests: ReturnGoodStatusLoader receives the after-sales record under a loading
 * dialog, and ExpressCompanyLoader receives the express companies. showRefundStatus takes an
 * after-sales reply and shows only the controls its status allows. onComeBackClick and
 * OnGoodCancelClick send the buyer's action, and their replies go to ConfirmComeBackSubscriber and
 * CancelReturnGoodSubscriber.
 */
package com.cytadex.android.activitys.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.adapter.spinner.TradeLogisticsCompanySpinnerAdapter;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.order.AfterSales;
import com.cytadex.domain.order.AfterSaleslog;
import com.cytadex.domain.order.UserReturnGoods;

/**
 * 退货详情: the state of a return, the goods and the buyer's application. Once the seller agrees
 * the buyer picks the express company, enters the number and confirms the goods were sent; until
 * the seller has the goods back the return can be cancelled. Extra: "itemId" (order item id).
 */
public class ReturnGoodStatusActivity extends UDuiActivity {
    /**
     * These view fields are filled by the Butter Knife bind that UDuiActivity.setContentView runs,
     * so they are null until setContentView has been called in onCreate.
     */
    TitleBar titleBar;
    TextView returnGoodStatus;
    ImageView returnGoodStatusGoodImg;
    TextView returnGoodStatusGoodName;
    TextView returnGoodStatusNorms;
    PriceView returnGoodStatusGoodPrice;
    TextView returnGoodStatusGoodVours;
    TextView returnGoodStatusGoodNum;
    Spinner spinnerExpressCompany;
    EditText expressNo;
    LinearLayout llExpress;
    TextView textTime4;
    TextView returnMoneyStatusCause;
    TextView returnMoney;
    TextView returnMoneyStatusExplain;
    ImageView returnGoodProofimg1;
    ImageView returnGoodProofimg2;
    ImageView returnGoodProofimg3;
    LinearLayout llBuyer;
    TextView btnConfirmComeback;
    TextView returnGoodCancelbtn;
    ListView listView;
    ScrollView scrollView;

    String deliveryMode;
    /**
     * Not assigned anywhere in this class; onComeBackClick sends whatever value it holds.
     */
    Integer afterSalesId;
    /**
     * Only its getItem is used here, to turn the spinner's selected row into a company name.
     */
    TradeLogisticsCompanySpinnerAdapter expressCompanyAdapter;
    /**
     * Null means that no express company has been chosen yet, and onComeBackClick refuses to send
     * while it is null.
     */
    Integer deliveryCompanyId;
    /**
     * 0 when the "itemId" extra is missing; both the initial load and the cancel request use it.
     */
    long itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view field is used, because this call is what binds them.
        setContentView(R.layout.activity_return_good_status);
        itemId = getIntent().getLongExtra("itemId", 0);
        titleBar.setOnBackClickListener(new ReturnGoodStatusCloseClickListener(this));
        // Runs on the io scheduler and delivers on the main thread; of the two requests, only this
        // one shows a LoadingDialog.
        ApiClient.getInstance().getAfterSalesService().getAfterSales(itemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReturnGoodStatusLoader(this, new LoadingDialog(this)));
        // This request runs alongside the first, so the company list and the after-sales record
        // can arrive in either order.
        ApiClient.getInstance().getAfterSalesService().getLogisticsCompanies()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ExpressCompanyLoader(this));
    }

    /**
     * Returning true makes UDuiActivity's onResume send a logged-out user to the login screen
     * first.
     */
    @Override
    protected boolean isAuth() {
        return true;
    }

    /**
     * Shows the state, the buyer's application (its first log entry) and the actions that state
     * allows: the express form while the buyer has to send the goods back, cancel until the
     * seller has them.
     */
    void showRefundStatus(ResponseObject<AfterSales> r) {
        // A failed or empty reply changes nothing, so the views keep their layout defaults.
        if (!r.success || r.result == null) {
            return;
        }
        AfterSales sales = r.result;
        titleBar.setTitleName(sales.refundStatusName);
        returnGoodStatus.setText(sales.refundStatusName);
        boolean sendBack = "WAIT_BUYER_RETURN_GOODS".equals(sales.refundStatus);
        llExpress.setVisibility(sendBack ? View.VISIBLE : View.GONE);
        btnConfirmComeback.setVisibility(sendBack ? View.VISIBLE : View.GONE);
        // For example, WAIT_SELLER_AGREE hides the express form and the confirm button but shows
        // cancel; any status other than the two named here hides all three.
        returnGoodCancelbtn.setVisibility(sendBack || "WAIT_SELLER_AGREE".equals(sales.refundStatus) ? View.VISIBLE : View.GONE);
        // Without log entries, the buyer section and proof images are left as they were.
        if (sales.afterSalesLog == null || sales.afterSalesLog.isEmpty()) {
            return;
        }
        AfterSaleslog log = sales.afterSalesLog.get(0);
        llBuyer.setVisibility(View.VISIBLE);
        textTime4.setText(log.operatorTime);
        returnMoneyStatusCause.setText(log.afterSalesReasonName);
        returnMoneyStatusExplain.setText(log.operatorMemo);
        // String concatenation shows the raw value, with no currency formatting.
        returnMoney.setText("" + sales.totalRefundMoney);
        ImageView[] proofs = {returnGoodProofimg1, returnGoodProofimg2, returnGoodProofimg3};
        for (int i = 0; i < proofs.length; i++) {
            // Example: with two image URLs, the first two views load them and the third turns
            // INVISIBLE, which keeps its space; a null imgArray hides all three.
            boolean shown = log.imgArray != null && i < log.imgArray.size();
            proofs[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            if (shown) {
                AppUtils.loadImage(this, log.imgArray.get(i), proofs[i], R.drawable.icon_bg, 96, 96);
            }
        }
    }

    /**
     * 确认寄回: sends the chosen express company and number.
     */
    void onComeBackClick() {
        // Checks run in order, so with both fields missing only the company prompt appears.
        if (deliveryCompanyId == null) {
            ToastUtils.showShort(this, "请选择快递公司");
            return;
        }
        // Trimming makes whitespace-only input count as empty; the trimmed text is what gets sent.
        if (TextUtils.isEmpty(expressNo.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入快递单号");
            return;
        }
        UserReturnGoods returnGoods = new UserReturnGoods();
        returnGoods.afterSalesId = afterSalesId;
        returnGoods.deliveryCompanyId = deliveryCompanyId;
        // The name comes from the spinner's currently selected row, while the id comes from
        // deliveryCompanyId.
        returnGoods.deliveryCompanyName = expressCompanyAdapter.getItem(spinnerExpressCompany.getSelectedItemPosition()).name;
        returnGoods.deliveryNo = expressNo.getText().toString().trim();
        ApiClient.getInstance().getAfterSalesService().submitReturnGoods(returnGoods)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ConfirmComeBackSubscriber(this));
    }

    /**
     * 取消退货
     */
    void OnGoodCancelClick() {
        // Sent at once with no confirmation step, keyed by the order item id rather than
        // afterSalesId.
        ApiClient.getInstance().getAfterSalesService().cancelAfterSales(itemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CancelReturnGoodSubscriber(this));
    }
}
