/*
 * Toggles the Alipay and WeChat pay choices on the recharge screen. It keeps checkedStates and the
 * two checkboxes in step, so at most one choice is checked at a time.
 */
package com.cytadex.android.views.my;

import android.view.View;

import com.cytadex.android.R;

class PayMethodClickListener implements View.OnClickListener {
  final  CashRechargeAct  activity;

  PayMethodClickListener(CashRechargeAct activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.pay_method_btn_ali_rl: {
        // Handle clicks from views with the ID of R.id.pay_method_btn_ali_rl.
        if(activity.checkedStates.get(R.id.pay_method_btn_ali_rl)){            //判断点击之前是否被选中
          activity.checkedStates.put(R.id.pay_method_btn_ali_rl, false);
          activity.BtnPays.get(0).setChecked(false);
          return;
        }
        // Selecting one row always clears the other; for example, with Alipay selected, a click on
        // WeChat ends with only WeChat checked.
        activity.checkedStates.put(R.id.pay_method_btn_ali_rl, true);
        activity.checkedStates.put(R.id.pay_method_btn_wechat_rl, false);
        activity.BtnPays.get(0).setChecked(true);
        activity.BtnPays.get(1).setChecked(false);
        break;
      }
      case R.id.pay_method_btn_wechat_rl: {
        if (activity.checkedStates.get(R.id.pay_method_btn_wechat_rl)) {        //判断点击之前是否被选中
          activity.checkedStates.put(R.id.pay_method_btn_wechat_rl, false);
          activity.BtnPays.get(1).setChecked(false);
          return;
        }
        activity.checkedStates.put(R.id.pay_method_btn_ali_rl, false);
        activity.checkedStates.put(R.id.pay_method_btn_wechat_rl, true);                     //如果点击之前未被选中
        activity.BtnPays.get(0).setChecked(false);
        activity.BtnPays.get(1).setChecked(true);
        break;
      }
      // Clicks from any other view change nothing.
      default: {
        break;
      }
    }
  }
}
