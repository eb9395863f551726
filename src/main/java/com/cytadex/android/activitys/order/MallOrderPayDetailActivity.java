/*
 * Shows the payment-complete page for an order and sends RESULT_OK back to its caller, whether the
 * user taps the confirm button or presses back. The order number, if passed, is used only for the
 * tracking event recorded on each resume.
 */
package com.cytadex.android.activitys.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytadex.android.R;
import com.cytadex.android.UDuiActivity;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.domain.order.Order;

/**
 * 支付详情页
 */
public class MallOrderPayDetailActivity extends UDuiActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public static final String ORDER_NO_EXTRA_KEY = "ORDER_NO_EXTRA";
    private Order order;
    String orderNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_pay_detail);

        getTitleBar().setOnBackClickListener(new PayDetailCloseListener(this));
        getTitleBar().hideRightView();

        // Without the extra, orderNo stays null and is tracked as null.
        if (getIntent().hasExtra(ORDER_NO_EXTRA_KEY))
            orderNo = getIntent().getStringExtra(ORDER_NO_EXTRA_KEY);

        // PayDetailRunnable runs once, 700 ms after creation, on the Handler of the thread that
        // ran onCreate.
        new Handler().postDelayed(new PayDetailRunnable(this), 700);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        // Records a tracking event with the order number on every resume, including returns from
        // other screens.
        StatisticsTracker.getInstance(MallOrderPayDetailActivity.this).trackEvent("T003", StatisticsTracker.getInstance(MallOrderPayDetailActivity.this).getEvnCode(),orderNo,true);
    }

    /**
     * 确定
     */
    @OnClick(R.id.successbtn)
    void onSuccessbtnClick(){
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before super handles the key, so a back press reports RESULT_OK just
        // as the confirm button does.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            //点击返回键操作
            setResult(Activity.RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isAuth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
