/*
 * Reacts to a payment box being checked. It first unchecks the boxes that may not stay on with it,
 * then maps the checked box and the mode to payType. In single mode every other box is cleared; in
 * multi mode only the coin box (btn_pay_udui) may stay on beside one third-party box. An
 * unchecking event changes nothing but the log line, so the setChecked(false) calls made here end
 * at once even if the cleared boxes use this listener.
 */
package com.cytadex.android.widget.order;

import static com.cytadex.android.widget.order.PayMethodView.MULTI_CHOICE_MODE;
import static com.cytadex.android.widget.order.PayMethodView.SINGLE_CHOICE_MODE;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cytadex.android.R;
import com.cytadex.util.LogUtils;

class MultiChoiceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PayMethodView payMethodView;

    MultiChoiceCheckListener(PayMethodView payMethodView) {
      this.payMethodView=payMethodView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if(isChecked){
            //对选中的支付方式加以筛选
            if(payMethodView.currentMode == MULTI_CHOICE_MODE && compoundButton.getId() == R.id.btn_pay_udui ){
                //多选模式下，悠币支付可以直接多选
            }else{
                // Boxes are compared by view id, so the box that fired is skipped and keeps its
                // state. Example in multi mode: checking WeChat while Alipay and coin are on
                // clears only Alipay.
                for(CheckBox checkBox:payMethodView.btnPays){
                    if(checkBox.getId()!=compoundButton.getId()){
                        if(payMethodView.currentMode == SINGLE_CHOICE_MODE){
                            checkBox.setChecked(false);
                        }else if(payMethodView.currentMode == MULTI_CHOICE_MODE){
                            if(checkBox.getId() == R.id.btn_pay_udui){
                                LogUtils.debug("PayMethodView","MULTI_CHOISE_MODE---ID相等---");
                                // 多选模式下，悠币支付和第三方支付可以多选
                            }else{
                                //多选模式下，第三方支付不能相互共存
                                checkBox.setChecked(false);
                            }
                        }
                    }
                }
            }


            //区分实际选择的是哪个支付，来设置支付类型
            if(payMethodView.currentMode == SINGLE_CHOICE_MODE){
                // The coin box has no case of its own and falls to default, giving 4.
                switch (compoundButton.getId()){
                    case R.id.btn_pay_ali:
                        payMethodView.payType = 1;
                        break;
                    case R.id.btn_pay_wechat:
                        payMethodView.payType = 2;
                        break;
                    default:
                        payMethodView.payType = 4;
                        break;
                }
            }else if(payMethodView.currentMode == MULTI_CHOICE_MODE){
                // Coin being checked picks the combined code: Alipay 6, WeChat 5. Checking coin
                // itself in multi mode takes the combined code of the third-party box already checked.
                if (payMethodView.btnPays.get(0).isChecked()) {
                    switch (compoundButton.getId()){
                        case R.id.btn_pay_udui:
                            // Scans for the third-party box that is still checked; if none is
                            // checked, payType keeps its previous value.
                            for(CheckBox checkBox:payMethodView.btnPays){
                                if(checkBox.isChecked() && checkBox.getId() == R.id.btn_pay_ali){
                                    payMethodView.payType = 6;
                                }else if(checkBox.isChecked() && checkBox.getId() == R.id.btn_pay_wechat){
                                    payMethodView.payType = 5;
                                }
                            }
                            break;
                        case R.id.btn_pay_ali:
                            payMethodView.payType = 6;
                            break;
                        case R.id.btn_pay_wechat:
                            payMethodView.payType = 5;
                            break;
                    }
                }else{
                    // Coin is off here, so the box just checked can only be Alipay or WeChat; the
                    // coin box cannot reach this branch because it would then be checked.
                    switch (compoundButton.getId()){
                        case R.id.btn_pay_ali:
                            payMethodView.payType = 1;
                            break;
                        case R.id.btn_pay_wechat:
                            payMethodView.payType = 2;
                            break;
                    }
                }
            }
        }

        // Logs the resulting code on every event, whether or not it changed.
        LogUtils.debug("PayMethodView","payType===>"+payMethodView.payType);
    }
}
