/*
 * Keeps the payment choice consistent when the Alipay box (btnPays index 1) changes. It stores the
 * row's new state in checkedStates, then clears or checks the other boxes according to the view's
 * mode, and writes payType last. A box set to the state it already has raises no event, so the
 * nested listener calls stop after one step.
 */
package com.cytadex.android.widget.order;

import static com.cytadex.android.widget.order.PayMethodView.MULTI_CHOICE_MODE;
import static com.cytadex.android.widget.order.PayMethodView.SINGLE_CHOICE_MODE;

import android.widget.CompoundButton;

import com.cytadex.android.R;

class AliCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayMethodView payMethodView;
    AliCheckListener(PayMethodView payMethodView) {
      this.payMethodView=payMethodView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        payMethodView.checkedStates.put(R.id.pay_method_btn_ali_ll,isChecked);

        if(payMethodView.currentMode == SINGLE_CHOICE_MODE){
            if(isChecked){
                payMethodView.btnPays.get(0).setChecked(false);
                payMethodView.btnPays.get(2).setChecked(false);
                // Set after the two setChecked(false) calls, whose listeners write 0 as their
                // boxes turn off, so 1 is the value that holds.
                payMethodView.payType = 1;
            }else{
                payMethodView.payType = 0;
            }
        }else if(payMethodView.currentMode == MULTI_CHOICE_MODE){
            if(isChecked){
                payMethodView.btnPays.get(2).setChecked(false);
                if(payMethodView.btnPays.get(0).isChecked()){
                    payMethodView.payType = 6;
                }else{
                    payMethodView.payType = 1;
                }
            }else{
                // In multi mode, unchecking Alipay checks WeChat, and WeChat's listener runs
                // inside this call; payType is then written here, so with coin on the result is 5.
                payMethodView.btnPays.get(2).setChecked(true);
                if(payMethodView.btnPays.get(0).isChecked()){
                    payMethodView.payType = 5;
                }else{
                    payMethodView.payType = 2;
                }
            }
        }
    }
}
