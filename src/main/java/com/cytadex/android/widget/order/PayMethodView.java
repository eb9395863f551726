/*
 * A custom layout that lets the user pay with a coin balance, two third-party methods, or coin
 * combined with one of them, and exposes the choice as a numeric payType. initPayState must run
 * after construction: it attaches one check listener per box, picks the mode and starting boxes
 * from the balance and the price, and fills checkedStates. After that, row taps go through
 * PayMethodClickListener, which flips a box. Each box's listener then keeps the other boxes
 * consistent and rewrites payType, and all of them share this view's package-private fields.
 */
package com.cytadex.android.widget.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytadex.android.R;

import java.util.HashMap;
import java.util.List;

/**
 * 支付选择界面
 * <p>包括：悠币，支付宝和微信，且只有悠币可以和其他支付方式组合使用</p>
 */
public class PayMethodView extends LinearLayout {

    /**
     * 悠币支付和第三方支付只能单选
     */
    public static final int SINGLE_CHOICE_MODE =1122;

    /**
     * 悠币支付可以和第三方支付混合使用
     */
    public static final int MULTI_CHOICE_MODE =1133;

    // 当前选择模式
    public int currentMode = MULTI_CHOICE_MODE;

    @BindView(R.id.pay_method_amount)
    TextView payMethodAmount;

    /**
     * Rows are paired by index with btnPays; initPayState uses the same i for both lists.
     */
    @BindViews({R.id.pay_method_btn_udui_ll,R.id.pay_method_btn_ali_ll,R.id.pay_method_btn_wechat_ll})
    List<LinearLayout> btnPaysll;

    /**
     * This order fixes the indexes the listeners rely on: 0 coin, 1 Alipay, 2 WeChat.
     */
    @BindViews({R.id.btn_pay_udui,R.id.btn_pay_ali,R.id.btn_pay_wechat})
    List<CheckBox> btnPays;

    protected Unbinder unbinder;

    int payType = 4; // 0未选择，1仅支付宝，2仅微信，4仅悠币，5悠币和微信，6悠币和支付宝

    /**
     * Last known checked state per row, keyed by the row layout ids. initPayState fills it, the
     * box listeners update it, and the click listener reads it.
     */
    HashMap<Integer,Boolean> checkedStates = new HashMap<>();

    //监听器
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new MultiChoiceCheckListener(this);

    public PayMethodView(Context context) {
        super(context);
        initView();
    }

    public PayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PayMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PayMethodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Called from every constructor. A subclass that overrides it must still bind the views,
     * because the rest of the class reads the bound fields.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pay_method_view, this, true);
        unbinder =   ButterKnife.bind(this);
    }

    public void unbind(){
        if(unbinder!=null) unbinder.unbind();
    }

    /**
     * The listeners are attached before the starting boxes are set, so they fire during setup
     * under whatever mode was in effect before. currentMode and payType are written after the
     * setChecked calls, so those values win.
     */
    public  void initPayState(double coinAmount, double serverPrice) {

        //0.注册监听器
        btnPays.get(0).setOnCheckedChangeListener(new UduiCheckListener(this));
        btnPays.get(1).setOnCheckedChangeListener(new AliCheckListener(this));
        btnPays.get(2).setOnCheckedChangeListener(new WechatCheckListener(this));

        //1.初始化支付方式
        if(coinAmount <= 0){
            // Example: coinAmount 0 gives WeChat only, coin unchecked and disabled, single mode,
            // payType 2.
            btnPays.get(2).setChecked(true);
            btnPays.get(0).setChecked(false);
            btnPays.get(0).setEnabled(false);
            currentMode =  SINGLE_CHOICE_MODE;
            payType = 2;
        } else if(coinAmount < serverPrice){
            // Example: coinAmount 30 and serverPrice 100 give coin plus WeChat, multi mode,
            // payType 5.
            btnPays.get(0).setChecked(true);
            btnPays.get(2).setChecked(true);
            currentMode =  MULTI_CHOICE_MODE;
            payType = 5;
        }else{
            // Example: coinAmount 100 and serverPrice 100 fall here (the balance is not below the
            // price), giving coin only, single mode, payType 4.
            btnPays.get(0).setChecked(true);
            currentMode =  SINGLE_CHOICE_MODE;
            payType = 4;
        }


        for (int i = 0; i < btnPaysll.size(); i++) {
            // A disabled box's row gets no click listener, so with a zero balance the coin row
            // cannot be tapped. The map is then synced from the boxes, which covers setChecked
            // calls that changed nothing and so raised no event.
            btnPaysll.get(i).setOnClickListener(btnPays.get(i).isEnabled() ? clickListener : null);
            checkedStates.put(btnPaysll.get(i).getId(),btnPays.get(i).isChecked());
        }
    }

    public void setUserAmount(String amount) {
        // Example: "12.50" shows as "余额：￥12.50". The field is null only after unbind().
        if(payMethodAmount!=null)payMethodAmount.setText("余额："+"￥"+amount);
    }


    /**
     * Field initializers run before any constructor body, so this exists by the time initPayState
     * attaches it.
     */
    private View.OnClickListener clickListener = new PayMethodClickListener(this);


    public int getPayType() {
        return payType;
    }

    /**
     * Changes only the code. The boxes and checkedStates stay as they are until the next box event
     * rewrites payType.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns the live bound list; calling setChecked on these boxes triggers the same listeners
     * as a tap.
     */
    public List<CheckBox> getBtnPays() {
        return btnPays;
    }
}
