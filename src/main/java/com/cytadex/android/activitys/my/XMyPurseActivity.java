/*
 * Wallet screen that shows balances and routes its buttons to wallet-related screens. isAuth
 * returns true for the base class. onCreate sets the layout, back handling and a title-bar text
 * item that opens the transaction list, then loads the balance. The balance comes from getPurse on
 * the IO scheduler and reaches XMyPurseInfoCallback on the main thread. onRestart repeats that
 * load. onBtnClick switches on the clicked view ID, and withdrawal first fetches the bank card.
 * Each path that does not return ends with animRightToLeft.
 */
package com.cytadex.android.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.my.CashRechargeAct;
import com.cytadex.android.views.my.ForgetPayPasswordAct;
import com.cytadex.android.views.my.MyBankCardAct;
import com.cytadex.android.views.my.UduiRechargeAct;
import com.cytadex.android.views.my.UpdatePayPasswordAct;
import com.cytadex.android.widget.LoadingDialog;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;

import rx.android.schedulers.AndroidSchedulers;

public class XMyPurseActivity extends UDuiActivity {

    @BindView(R.id.my_purse_cash)
    TextView myPurseCash;
    @BindView(R.id.my_purse_voucher)
    TextView myPurseVoucher;
    @BindView(R.id.my_purse_expire)
    TextView myPurseExpire;
    String title;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_purse_activity);
        title_bar.setOnBackClickListener(new XMyPurseCloseListener(this));
        getTitleBar().addTextItem("交易明细", new XMyPurseListListener(this));
        loadBalance();
    }

    /**
     * Always true; the base class decides what that means.
     */
    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on every resume, including each return from a screen opened here.
        StatisticsTracker.getInstance(this).trackEvent("R002", StatisticsTracker.getInstance(this).getEvnCode(), null, false);
    }

    /**
     * onRestart is not called on first launch, so onCreate covers the first load and this covers
     * returns, for example after a recharge screen closes, without loading twice at start.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadBalance();
    }

    /**
     * Every call builds its own LoadingDialog for XMyPurseInfoCallback.
     */
    private void loadBalance() {
        ApiClient.getInstance().getPurseApi().getPurse()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XMyPurseInfoCallback(this, new LoadingDialog(this)));
    }

    /**
     * Eight IDs are bound but the switch has seven cases; a click on my_purse_btn_share matches
     * none and only reaches animRightToLeft.
     */
    @OnClick({R.id.my_purse_btn_cash_recharge, R.id.my_purse_btn_cash_withdraw, R.id.my_purse_btn_udui_recharge, R.id.my_purse_btn_udui_transfer, R.id.my_purse_btn_bank_card, R.id.my_purse_btn_update_pay_password, R.id.my_purse_btn_forget_pay_password, R.id.my_purse_btn_share})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.my_purse_btn_cash_recharge:
                startActivity(new Intent(this, CashRechargeAct.class));
                break;
            case R.id.my_purse_btn_cash_withdraw:
                // Returning here while offline also skips animRightToLeft.
                if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                    return;
                } else {
                    // No screen is started here; the response goes to XMyPurseBankCardCallback,
                    // and animRightToLeft runs right after subscribing, before any reply.
                    ApiClient.getInstance().getPurseApi().getBankCard()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new XMyPurseBankCardCallback(this));
                }
                break;
            case R.id.my_purse_btn_udui_recharge:
                startActivity(new Intent(this, UduiRechargeAct.class));
                break;
            case R.id.my_purse_btn_udui_transfer:
                startActivity(SubWebActivity.getStartIntent(this, "http://m.app.example/app/user/discountCouponCenter.html", "优券中心", true));
                break;
            case R.id.my_purse_btn_bank_card:
                // Bank-card management is only opened when a network is available; otherwise a
                // toast is shown and the method returns.
                if (!AppUtils.isNetworkAvailable(this, false)) {
                    ToastUtils.showReplacing(this, "无网络连接");
                    return;
                } else {
                    startActivity(new Intent(this, MyBankCardAct.class));
                }
                break;
            case R.id.my_purse_btn_update_pay_password:
                startActivity(new Intent(this, UpdatePayPasswordAct.class));
                break;
            case R.id.my_purse_btn_forget_pay_password:
                startActivity(new Intent(this, ForgetPayPasswordAct.class));
                break;
        }
        // Runs for every case that does not return, including the withdrawal request and the
        // unmatched share ID.
        animRightToLeft();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
