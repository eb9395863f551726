/*
 * Works like the Alipay listener for the WeChat box (index 2). It records the row state; in single
 * mode it clears the other boxes, and in multi mode it keeps WeChat and Alipay opposite. It writes
 * payType last.
 */
package com.cytadex.android.widget.order;

import static com.cytadex.android.widget.order.PayMethodView.MULTI_CHOICE_MODE;
import static com.cytadex.android.widget.order.PayMethodView.SINGLE_CHOICE_MODE;

import android.widget.CompoundButton;

import com.cytadex.android.R;

class WechatCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayMethodView payMethodView;

    WechatCheckListener(PayMethodView payMethodView) {
      this.payMethodView=payMethodView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
         payMethodView.checkedStates.put(R.id.pay_method_btn_wechat_ll,isChecked);

        if(payMethodView.currentMode == SINGLE_CHOICE_MODE){
            if(isChecked){
                payMethodView.btnPays.get(0).setChecked(false);
                payMethodView.btnPays.get(1).setChecked(false);
                // Set last, after the cleared boxes' listeners have written 0.
                payMethodView.payType = 2;
            }else{
                payMethodView.payType = 0;
            }
        }else if(payMethodView.currentMode == MULTI_CHOICE_MODE){
            if(isChecked){
                payMethodView.btnPays.get(1).setChecked(false);
                if(payMethodView.btnPays.get(0).isChecked()){
                    payMethodView.payType = 5;
                }else{
                    payMethodView.payType = 2;
                }
            }else{
                // Unchecking WeChat in multi mode checks Alipay, and Alipay's listener runs inside
                // this call. This branch then writes the final code: 6 with coin on, 1 with coin
                // off.
                payMethodView.btnPays.get(1).setChecked(true);
                if(payMethodView.btnPays.get(0).isChecked()){
                    payMethodView.payType = 6;
                }else{
                    payMethodView.payType = 1;
                }
            }
        }
    }
}
