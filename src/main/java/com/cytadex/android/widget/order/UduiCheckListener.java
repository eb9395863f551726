/*
 * Updates the coin row's stored state and payType when the coin box changes. In multi mode the
 * code follows from coin and the Alipay box; in single mode, checking coin clears both third-party
 * boxes.
 */
package com.cytadex.android.widget.order;

import static com.cytadex.android.widget.order.PayMethodView.MULTI_CHOICE_MODE;
import static com.cytadex.android.widget.order.PayMethodView.SINGLE_CHOICE_MODE;

import android.widget.CompoundButton;

import com.cytadex.android.R;

class UduiCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayMethodView payMethodView;

    UduiCheckListener(PayMethodView payMethodView) {
      this.payMethodView=payMethodView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        payMethodView.checkedStates.put(R.id.pay_method_btn_udui_ll,isChecked);


        if(payMethodView.currentMode == MULTI_CHOICE_MODE){
            if(isChecked ){
                // Alipay being off is taken to mean WeChat is the third-party choice, which gives
                // 5; the WeChat box itself is not read.
                if(payMethodView.btnPays.get(1).isChecked()){
                    payMethodView.payType = 6;
                }else if(!payMethodView.btnPays.get(1).isChecked()){
                    payMethodView.payType = 5;
                }
            }else{
                if(payMethodView.btnPays.get(1).isChecked()){
                    payMethodView.payType = 1;
                }else if(!payMethodView.btnPays.get(1).isChecked()){
                    payMethodView.payType = 2;
                }
            }
        }else if(payMethodView.currentMode == SINGLE_CHOICE_MODE){
            if(isChecked ){
                payMethodView.btnPays.get(1).setChecked(false);
                payMethodView.btnPays.get(2).setChecked(false);
                // Written after the two setChecked(false) calls, whose listeners set 0 as they
                // clear their boxes, so 4 is the value that holds.
                payMethodView.payType = 4;
            }else{
                payMethodView.payType = 0;
            }
        }

    }
}
