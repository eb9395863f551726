/*
 * Shows the user's bound bank card, or a no-card panel with a bind action, and opens screens to
 * bind a card or change the bound one. When the intent has no fromMyBalanceAct text, the card is
 * fetched and BankCardInfoSubscriber receives the result; otherwise the no-card panel is shown
 * without a request. Returning to the screen fetches the card again.
 */
package com.cytadex.android.views.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBankCardAct extends UDuiActivity {

    @BindView(R.id.ll_no_bank_card)
    LinearLayout llNoBankCard;

    @BindView(R.id.rl_bank_card_zone)
    RelativeLayout rlBankCardZone;
    @BindView(R.id.tv_bank_card_holder)
    TextView textCardholder;
    @BindView(R.id.tv_bank_card_number)
    TextView textCardNumber;

    @BindView(R.id.text_bank)
    TextView textBank;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Card details passed to UpdateBankCardAct as extras; nothing in this class assigns them, so
     * they stay null unless set from outside it.
     */
    public String cardHolder;
    public String cardType;
    public String cardNumber;
    public String fromSource;
    public String bankName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bank_card);
        title_bar.setOnBackClickListener(new BankCardBackClickListener(this));
        //上一页传过来的值为空时加载银行卡信息，否则显示未绑定银行卡
        fromSource =getIntent().getStringExtra("fromMyBalanceAct");
        // Any non-empty value, whatever its content, skips the request and switches the screen to
        // the no-card panel.
        if(TextUtils.isEmpty(fromSource)){
            loadBankCard();
        }else{
            llNoBankCard.setVisibility(View.VISIBLE);
            rlBankCardZone.setVisibility(View.GONE);
        }



    }

    //加载银行卡相关信息
    private void loadBankCard(){
        if(!AppUtils.isNetworkAvailable(this,false)){
            ToastUtils.showReplacing(this,"无网络连接");
        }else{
            ApiClient.getInstance().getPurseApi().getBankCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BankCardInfoSubscriber(this));
        }
    }

    //换绑银行卡
    @OnClick(R.id.tv_bank_card_update)
    void onUpdateBankCardClick() {
        // The update screen gets the holder, number and bank name as they are at the moment of the
        // click, which may be null.
        Intent intent = new Intent(this, UpdateBankCardAct.class);
        intent.putExtra("UPDATE_CARD_HOLDER",cardHolder);
        intent.putExtra("UPDATE_CARD_NUMBER",cardNumber);
        intent.putExtra("UPDATE_CARD_BANK",bankName);
        LogUtils.error("MyBankCard", "bankName="+bankName);
        startActivity(intent);
        animRightToLeft();
    }

    //绑定银行卡
    @OnClick(R.id.text_bind_bank)
    void onBindBankCardClick(){
        startActivity(new Intent(this,BindBankCardAct.class));
        animRightToLeft();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads regardless of fromSource, so a screen opened in no-card mode fetches the card
        // after coming back from the bind or update screen.
        loadBankCard();
    }
    @Override
    protected boolean isAuth() {
        return true;
    }
}
