/*
 * A variant of the payment chooser that inflates its own layout and shows the amount without the
 * balance prefix. Selection state, listeners and payType all come from PayMethodView unchanged.
 */
package com.cytadex.android.widget.order;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.cytadex.android.R;

/**
 * 支付选择界面
 */
public class NewPayMethodView extends PayMethodView {


    public NewPayMethodView(Context context) {
        super(context);
    }

    public NewPayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPayMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewPayMethodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void initView() {
        // Runs from the superclass constructors in place of the parent's initView, so only this
        // layout is inflated; attachToRoot true places its views under this view.
        LayoutInflater.from(getContext()).inflate(R.layout.new_pay_method_view, this, true);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setUserAmount(String amount) {
        // Example: "25.00" shows as "￥25.00". The guard skips the call once unbind() has nulled
        // the field.
        if(payMethodAmount!=null)payMethodAmount.setText("￥"+amount);
    }

}
