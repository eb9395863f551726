/*
 * Turns taps on a payment row, or on the id listed with it, into a toggle of the matching box. It
 * reads the row's last state from checkedStates, writes the flipped value back and calls
 * setChecked. That call fires the box's check listener, which applies the mode rules and sets
 * payType. The stored Boolean is unboxed directly, so each row id needs an entry; initPayState
 * stores one while it attaches this listener.
 */
package com.cytadex.android.widget.order;

import static com.cytadex.android.widget.order.PayMethodView.MULTI_CHOICE_MODE;
import static com.cytadex.android.widget.order.PayMethodView.SINGLE_CHOICE_MODE;

import android.view.View;

import com.cytadex.android.R;
import com.cytadex.util.LogUtils;

class PayMethodClickListener implements View.OnClickListener {
    final PayMethodView payMethodView;

    PayMethodClickListener(PayMethodView payMethodView) {
      this.payMethodView=payMethodView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_method_btn_udui_ll:
            case R.id.pay_method_btn_udui: {
                Boolean checked = payMethodView.checkedStates.get(R.id.pay_method_btn_udui_ll);
                if (payMethodView.currentMode == SINGLE_CHOICE_MODE) {
                    LogUtils.debug("PayMethodView", "SINGLE_CHOISE_MODE---aBoolean1---" + checked);
                    // The stored state is read, not the box; the two agree as long as every change
                    // goes through the check listeners, which update the map.
                    if (checked) {
                        //悠币取消选中
                        payMethodView.checkedStates.put(R.id.pay_method_btn_udui_ll, false);
                        payMethodView.btnPays.get(0).setChecked(false);
                    } else {
                        payMethodView.checkedStates.put(R.id.pay_method_btn_udui_ll, true);
                        // Single mode marks Alipay and WeChat off in advance. Checking coin then
                        // makes its listener uncheck those boxes, and their listeners write the
                        // same false.
                        payMethodView.checkedStates.put(R.id.pay_method_btn_ali_ll, false);
                        payMethodView.checkedStates.put(R.id.pay_method_btn_wechat_ll, false);
                        payMethodView.btnPays.get(0).setChecked(true);
                    }
                } else if (payMethodView.currentMode == MULTI_CHOICE_MODE) {
                    LogUtils.debug("PayMethodView", "MULTI_CHOISE_MODE---aBoolean1---" + checked);
                    // Multi mode toggles coin alone. Any third-party box that is on stays on, and
                    // UduiCheckListener picks 5 or 6 from it.
                    if (checked) {
                        //悠币取消选中
                        payMethodView.checkedStates.put(R.id.pay_method_btn_udui_ll, false);
                        payMethodView.btnPays.get(0).setChecked(false);
                    } else {
                        payMethodView.checkedStates.put(R.id.pay_method_btn_udui_ll, true);
                        payMethodView.btnPays.get(0).setChecked(true);
                    }
                }
                break;
            }
            case R.id.pay_method_btn_wechat_ll:
            case R.id.pay_method_btn_wechat: {
                Boolean checked = payMethodView.checkedStates.get(R.id.pay_method_btn_wechat_ll);
                // There is no mode test here because WechatCheckListener enforces the mode; for
                // example, in multi mode unchecking WeChat makes it check Alipay.
                if (checked) {
                    payMethodView.checkedStates.put(R.id.pay_method_btn_wechat_ll, false);
                    payMethodView.btnPays.get(2).setChecked(false);
                } else {
                    payMethodView.checkedStates.put(R.id.pay_method_btn_wechat_ll, true);
                    payMethodView.btnPays.get(2).setChecked(true);
                }
                break;
            }
            case R.id.pay_method_btn_ali_ll:
            case R.id.pay_method_btn_ali: {
                Boolean checked = payMethodView.checkedStates.get(R.id.pay_method_btn_ali_ll);
                if (checked) {
                    payMethodView.checkedStates.put(R.id.pay_method_btn_ali_ll, false);
                    // Index 1 is the Alipay box, and it must stay paired with the row id used as
                    // the key.
                    payMethodView.btnPays.get(1).setChecked(false);
                } else {
                    payMethodView.checkedStates.put(R.id.pay_method_btn_ali_ll, true);
                    payMethodView.btnPays.get(1).setChecked(true);
                }
                break;
            }
        }
        // payType was written by the box listener during setChecked, so the log shows the new
        // code.
        LogUtils.debug("PayMethodView", "payType===>" + payMethodView.payType);
    }
}
