/*
 * Handles taps on the three pay-method rows of OrderBuyActivity, keeping the payMethodChecked map
 * (keyed by row id) and the three btnPays checkboxes in step. Tapping a selected row deselects it,
 * leaving no method marked. Tapping an unselected row selects it and deselects the other two, so
 * this listener leaves at most one row marked.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import com.cytadex.android.R;

class PayMethodClickListener implements View.OnClickListener {
  final OrderBuyActivity activity;

  PayMethodClickListener(OrderBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // btnPays: 0 = balance, 1 = Alipay, 2 = WeChat
    switch (view.getId()) {
      case R.id.pay_method_btn_ali_ll:
        // get returns a boxed Boolean, so the map must hold an entry for the tapped row id before
        // that row is tapped, or unboxing throws.
        if (this.activity.payMethodChecked.get(R.id.pay_method_btn_ali_ll).booleanValue()) {
          this.activity.payMethodChecked.put(R.id.pay_method_btn_ali_ll, false);
          // This listener changes only the map and the checkboxes, never payType directly.
          this.activity.btnPays.get(1).setChecked(false);
        } else {
          this.activity.payMethodChecked.put(R.id.pay_method_btn_udui_ll, false);
          this.activity.payMethodChecked.put(R.id.pay_method_btn_ali_ll, true);
          this.activity.payMethodChecked.put(R.id.pay_method_btn_wechat_ll, false);
          this.activity.btnPays.get(0).setChecked(false);
          this.activity.btnPays.get(1).setChecked(true);
          this.activity.btnPays.get(2).setChecked(false);
        }
        break;
      case R.id.pay_method_btn_udui_ll:
        if (this.activity.payMethodChecked.get(R.id.pay_method_btn_udui_ll).booleanValue()) {
          this.activity.payMethodChecked.put(R.id.pay_method_btn_udui_ll, false);
          this.activity.btnPays.get(0).setChecked(false);
        } else {
          this.activity.payMethodChecked.put(R.id.pay_method_btn_udui_ll, true);
          this.activity.payMethodChecked.put(R.id.pay_method_btn_ali_ll, false);
          this.activity.payMethodChecked.put(R.id.pay_method_btn_wechat_ll, false);
          this.activity.btnPays.get(0).setChecked(true);
          this.activity.btnPays.get(1).setChecked(false);
          this.activity.btnPays.get(2).setChecked(false);
        }
        break;
      case R.id.pay_method_btn_wechat_ll:
        // For example, with the Alipay row selected, tapping this row sets the map to false,
        // false, true and leaves only box 2 checked.
        if (this.activity.payMethodChecked.get(R.id.pay_method_btn_wechat_ll).booleanValue()) {
          this.activity.payMethodChecked.put(R.id.pay_method_btn_wechat_ll, false);
          this.activity.btnPays.get(2).setChecked(false);
        } else {
          this.activity.payMethodChecked.put(R.id.pay_method_btn_udui_ll, false);
          this.activity.payMethodChecked.put(R.id.pay_method_btn_ali_ll, false);
          this.activity.payMethodChecked.put(R.id.pay_method_btn_wechat_ll, true);
          this.activity.btnPays.get(0).setChecked(false);
          this.activity.btnPays.get(1).setChecked(false);
          this.activity.btnPays.get(2).setChecked(true);
        }
    }

  }
}
