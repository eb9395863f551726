/*
 * Runs the payment screen for one order: it loads the wallet balance and the order's payable info,
 * lets the user pick a pay method from three checkboxes, and starts payment either directly or
 * after a pay-password dialog. Pay-button taps are throttled through RxView into onNext, then
 * onPayConfirmed, then submitPay. Outcomes come back through the overridden pay callbacks and
 * through ValueHolder events on EventBus. A success opens a result screen with request code 769,
 * and this screen closes with RESULT_OK only when that screen returns RESULT_OK. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.cytadex.android.activitys.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.cytadex.android.R;
import com.cytadex.android.UDuiPayActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.event.FlagHolder;
import com.cytadex.android.event.ValueHolder;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.order.PayMethodView;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;
import com.cytadex.domain.user.PurseInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPayActivity extends UDuiPayActivity implements Observer {

    /**
     * Intent extra keys read in onCreate; EXTRA_ORDER_NO holds the same string that onPaySuccess
     * and OrderPayResultActivity use for their order number extras.
     */
    public static final String EXTRA_ORDER_NO = "ORDER_NO_EXTRA";
    public static final String EXTRA_ORDER_TYPE = "ORDER_TYPE_EXTRA";
    public static final String EXTRA_USER_PURSE = "USER_PURSE_EXTRA";
    public static final String EXTRA_CITY_FLAG = "CITY_FLAG";
    @BindView(R.id.title_bar) TitleBar title_bar;
    @BindView(R.id.iv_minus_line) ImageView ivMunisLine;
    @BindView(R.id.order_pay_no) TextView orderPayNo;
    @BindView(R.id.order_pay_total_price) TextView orderPayTotalPrice;
    @BindView(R.id.order_pay_price) TextView orderPayPrice;
    @BindView(R.id.order_pay_type_view) PayMethodView payMethodView;
    @BindView(R.id.order_pay_btn_pay) Button orderPayBtn;
    @BindView(R.id.order_pay_givevoucher) TextView givevoucher;
    @BindView(R.id.order_pay_price_double) TextView orderPayPriceDouble;
    @BindView(R.id.priceview_should_pay) PriceView priceViewShouldPay;
    @BindView(R.id.priceview_already_paid) PriceView priceViewAlreadyPaid;
    @BindView(R.id.rl_already_paid) RelativeLayout rlAlreadyPaid;
    /**
     * Set only when the intent carries a non-empty order type; otherwise it stays null.
     */
    public String orderType;
    private boolean thirdPartyPaying = false;
    /**
     * Order number from the launching intent, used only to request the order pay info.
     */
    private String orderNo3;
    private boolean showPayMethod = true;
    /**
     * Last known wallet balance; if the purse amount is null, refreshPayMethod keeps the previous
     * value, which starts at 0.0.
     */
    private   double purseAmount;
    /**
     * Defaults to -1 when the extra is missing; only the value 0 sends a successful payment to
     * MallOrderPayDetailActivity.
     */
    public int cityFlag ;
    /**
     * Kept as a field so onDestroy can dismiss whichever password dialog is showing.
     */
    BaseDialog2 payPasswordDialog;
    PurseInfo purseInfo;
    BigDecimal shouldPayPrice;
    /**
     * Order number passed to startPay and to the result screens; onCreate enables the pay button
     * only if it is non-empty at that moment.
     */
    String orderNumber,remark;

    /**
     * 是否带支付密码
     */
    int whetherWithPayPwd;



    /**
     * RxView.clicks emits Void items, so the raw Observer's Object is cast back before the tap is
     * handled.
     */
    @Override
    public void onNext(Object obj){
        onPayConfirmed((Void)obj);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_activity);
        EventBus.getDefault().register(this);
        orderNo3 = getIntent().getStringExtra(EXTRA_ORDER_NO);

        if(!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_ORDER_TYPE))){
            orderType = getIntent().getStringExtra(EXTRA_ORDER_TYPE);
            Log.e("ordertype",orderType);
        }
        priceViewShouldPay.setPriceColor(ContextCompat.getColor(this,R.color.primary));
        priceViewAlreadyPaid.setPriceColor(ContextCompat.getColor(this,R.color.font));
        cityFlag = getIntent().getIntExtra(EXTRA_CITY_FLAG,-1);
        Log.e("cityFlag",cityFlag+"");

        // Ignore repeated taps on the pay button for five seconds
        RxView.clicks(orderPayBtn).throttleFirst(5, TimeUnit.SECONDS).subscribe(this);

        // A purse passed in the intent is used as-is and skips the network fetch.
        if (getIntent().hasExtra(EXTRA_USER_PURSE)) {
            purseInfo = (PurseInfo)getIntent().getSerializableExtra(EXTRA_USER_PURSE);
            if(purseInfo!=null) {
                payMethodView.setUserAmount(purseInfo.getAmount()+"");
                whetherWithPayPwd = purseInfo.getWhetherWithPayPwd();
                Log.e("isPayPassword", whetherWithPayPwd+"");
            }
        } else {
            loadPurseInfo();
        }
        // Requested in every case, because the payable price comes only from this call.
        loadOrderInfo();
        title_bar.setOnBackClickListener(new OrderPayCloseClick(OrderPayActivity.this));
        // This runs before the asynchronous loads above can return, so it reflects orderNumber as
        // it stands when onCreate runs.
        if(TextUtils.isEmpty(orderNumber)){
            orderPayBtn.setEnabled(false);
        }else{
            orderPayBtn.setEnabled(true);
        }
    }

    /**
     * Pushes the balance and the payable price into the pay method view, but only once both the
     * purse and the price are known.
     */
    final void refreshPayMethod(){
        if(shouldPayPrice!=null && purseInfo!=null){
            double payPrice = shouldPayPrice.doubleValue();
            if(purseInfo.amount!=null){
                purseAmount = purseInfo.amount.doubleValue();
            }
            payMethodView.initPayState(purseAmount,payPrice);
            payMethodView.invalidate();
        }
        if(purseInfo!=null && shouldPayPrice!=null){
            double orderPrice = shouldPayPrice.doubleValue();
            if(purseInfo.amount!=null){
                purseAmount = purseInfo.amount.doubleValue();
            }
            payMethodView.initPayState(purseAmount,orderPrice);
            payMethodView.invalidate();
        }
    }

    @Override
    public void onPayFailed() {
        // A failure also ends with RESULT_OK, matching the default branch of payFailed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayCancelled() {
        // Reloads both the balance and the order so the screen shows current figures after a
        // cancelled payment.
        loadPurseInfo();
        loadOrderInfo();
    }

    /**
     * Delivered on the main thread; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFailed(ValueHolder rsp) {
        if (rsp != null) {
            // 0 is handled as success and -2 reloads like a cancel. Any other value closes the
            // screen.
            switch (rsp.value){
                case 0:
                    onPaySuccess(orderNumber);
                    break;
                case -2:
                    loadPurseInfo();
                    loadOrderInfo();
                    break;
                default:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }


    /**
     * A new LoadingDialog is created for each request, and the purse result is handled on the main
     * thread by OrderPayPurseSubscriber.
     */
    private void loadPurseInfo() {
        ApiClient.getInstance().getPurseApi().getPurse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderPayPurseSubscriber(this,new LoadingDialog(this)));
    }


    /**
     * On returning to this screen the purse is fetched again, this time handled by
     * OrderPayPasswordSubscriber; without a network only a toast is shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(!AppUtils.isNetworkAvailable(this, false)){
            ToastUtils.showShort(this, "无网络连接");
        }else{
            ApiClient.getInstance().getPurseApi().getPurse()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderPayPasswordSubscriber(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Without a network only a toast appears and no request is made, so the price fields stay as
     * they were.
     */
    private void loadOrderInfo() {
        if(!AppUtils.isNetworkAvailable(OrderPayActivity.this, false)){
            ToastUtils.showShort(OrderPayActivity.this,"无网络连接");
        }else{
            ApiClient.getInstance().getOrderService().getOrderPayInfo(orderNo3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayedOrderSubscriber(this, new LoadingDialog(this)));
        }
    }

    /**
     * Assumes getBtnPays returns at least three boxes in the order wallet, Alipay, WeChat, and
     * that shouldPayPrice has already been loaded.
     */
    public void submitPay(){

        List<CheckBox> btnPayList = payMethodView.getBtnPays();
        final CheckBox checkBoxUDui = btnPayList.get(0);
        final CheckBox checkBoxAlipay=btnPayList.get(1);
        final CheckBox checkBoxWechat=btnPayList.get(2);
        if((!checkBoxUDui.isChecked()) && (!checkBoxAlipay.isChecked()) && (!checkBoxWechat.isChecked())){
            ToastUtils.showShort(OrderPayActivity.this,"请选择一种支付方式");
            return;
        }

        double  orderMoney = shouldPayPrice.doubleValue();
        // A missing purse or amount counts as a balance of 0.
        double surplusMoney=(purseInfo!=null && purseInfo.amount!=null) ? purseInfo.amount.doubleValue() : 0;
        // A short balance with the wallet ticked continues only if a third-party box is also
        // ticked. Example: balance 30, order 50, wallet plus Alipay continues; wallet alone shows
        // the toast and returns.
        if (surplusMoney<orderMoney && checkBoxUDui.isChecked()) {

            if (checkBoxWechat.isChecked() || checkBoxAlipay.isChecked()) {

            } else {
                ToastUtils.showShort(OrderPayActivity.this,"余额不足,请选择第三方支付");
                return;
            }
        } else if (surplusMoney==orderMoney && payMethodView.getPayType()==4){
           List<CheckBox> btnPays = payMethodView.getBtnPays();
            if(btnPays!=null && btnPays.size()>0) {
                CheckBox udcCheckBox = btnPays.get(0);
                udcCheckBox.setChecked(true);
            }
        } else if (surplusMoney>orderMoney && payMethodView.getPayType()==4){
            List<CheckBox> btnPays = payMethodView.getBtnPays();
            if(btnPays!=null && btnPays.size()>0) {
                CheckBox udcCheckBox = btnPays.get(0);
                udcCheckBox.setChecked(true);
            }
        } else if (surplusMoney<orderMoney && payMethodView.getPayType()==2){
            List<CheckBox> btnPays = payMethodView.getBtnPays();
            if(btnPays!=null && btnPays.size()>0) {
                CheckBox wechatCheckBox = btnPays.get(2);
                wechatCheckBox.setChecked(true);
            }
        } else if (surplusMoney>=orderMoney && payMethodView.getPayType()==2){
            List<CheckBox> btnPays = payMethodView.getBtnPays();
            if(btnPays!=null && btnPays.size()>0) {
                CheckBox wechatCheckBox = btnPays.get(2);
                wechatCheckBox.setChecked(true);
            }
        } else {
            // The fallback for every case the branches above miss.
            payMethodView.setPayType(1);
            List<CheckBox> btnPays = payMethodView.getBtnPays();
            if(btnPays!=null && btnPays.size()>0) {
                CheckBox alipayCheckBox = btnPays.get(1);
                alipayCheckBox.setChecked(true);
            }
        }
        // Pay types 4, 6 and 5 need the pay password
        if(payMethodView.getPayType() != 4 && payMethodView.getPayType() != 6 && payMethodView.getPayType() != 5) {
            if(payMethodView.getPayType() == 2){
                thirdPartyPaying = true;
            }
            // Direct payment sends an empty password and 0L.
            startPay(orderNumber,payMethodView.getPayType(),"",0L);
        }else{
            if(payMethodView.getPayType() == 5){
                thirdPartyPaying = true;
            }
            // With no password set, the dialog only offers a button to go set one and does not
            // start payment.
            if (whetherWithPayPwd==0) {
                Log.e("111","111");
                TextView et = new TextView(OrderPayActivity.this);
                et.setText("您还未设置支付密码");
                et.setTextColor(ContextCompat.getColor(OrderPayActivity.this, R.color.font_sub));
                et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_button));
                et.setGravity(Gravity.CENTER_HORIZONTAL);
                payPasswordDialog = new BaseDialog2.Builder(OrderPayActivity.this)
                        .addView(et)
                        .addButton("去设置", new PaySettingPasswordClickListener(OrderPayActivity.this))
                        .create();

            }else{
                Log.e("222","222");
                final EditText pwdET = new EditText(OrderPayActivity.this);
                pwdET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pwdET.setBackgroundResource(R.drawable.edittext_background_selector);
                pwdET.setHint("请输入支付密码");
                // Input is masked and capped at 16 characters; PayPasswordConfirmClickListener
                // reads the field when the user confirms.
                pwdET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                pwdET.setTextColor(ContextCompat.getColor(OrderPayActivity.this, R.color.font_sub));
                pwdET.setGravity(Gravity.CENTER);

                payPasswordDialog = new BaseDialog2.Builder(this)
                    .addView(pwdET)
                    .setNegativeButton(null)
                    .setPositiveButton(new PayPasswordConfirmClickListener(OrderPayActivity.this,pwdET))
                    .create();
            }
            payPasswordDialog.show();
        }

    }

    @Override
    public void onPaySuccess(String paymentResult) {
        // cityFlag 0 also posts FlagHolder(true); every other value, including the default -1,
        // opens OrderPayResultActivity. Both paths use request code 769, which onActivityResult
        // checks.
        if(cityFlag==0){
            EventBus.getDefault().post(new FlagHolder(true));
            Intent intent = new Intent(OrderPayActivity.this, MallOrderPayDetailActivity.class);
            intent.putExtra("ORDER_NO_EXTRA", orderNumber);
            startActivityForResult(intent, 769);
        }else {
            Intent intent = new Intent(OrderPayActivity.this, OrderPayResultActivity.class);
            intent.putExtra(OrderPayResultActivity.EXTRA_ORDER_NO, orderNumber);
            startActivityForResult(intent, 769);
        }
        animRightToLeft();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 769 closes this screen and passes RESULT_OK to the caller;
        // any other result leaves it open.
        if(769 == requestCode){
            if(RESULT_OK == resultCode){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no ValueHolder event can reach the activity while it is being torn
        // down.
        EventBus.getDefault().unregister(this);
        if(payMethodView!=null){
            payMethodView.unbind();
        }
        super.onDestroy();
        if(payPasswordDialog!=null){
            payPasswordDialog.dismiss();
            payPasswordDialog = null;
        }
        registerWeixin();
    }
    @Override
    public void onError(Throwable throwable) {
        // onError ends the RxJava stream, so after this, taps on the pay button no longer reach
        // submitPay.
        Log.e("OrderPayActivity", "pay button stream failed", throwable);
    }
    @Override
    public void onCompleted() {

    }

    /**
     * The Void argument carries nothing and is ignored.
     */
    public void onPayConfirmed(Void aVoid){
        submitPay();
    }
}
