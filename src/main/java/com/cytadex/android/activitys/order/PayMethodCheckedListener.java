/*
 * When a pay checkbox becomes checked, this unchecks every other box in btnPays and sets payType
 * from the checked box's id. Unchecking a box does nothing here.
 */
package com.cytadex.android.activitys.order;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cytadex.android.R;

class PayMethodCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final OrderBuyActivity activity;

  PayMethodCheckedListener(OrderBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      for (CheckBox cb : this.activity.btnPays) {
        if (cb.getId() != button.getId()) {
          cb.setChecked(false);
        }
      }

      // Pay types: 1 = Alipay, 2 = WeChat, 4 = balance
      switch (button.getId()) {
        // Any id other than the Alipay and WeChat boxes gives type 4, e.g. the balance box.
        default:
          this.activity.payType = 4;
          break;
        case R.id.btn_pay_ali:
          this.activity.payType = 1;
          break;
        case R.id.btn_pay_wechat:
          this.activity.payType = 2;
      }
    }

  }
}
