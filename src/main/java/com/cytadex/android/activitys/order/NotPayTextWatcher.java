/*
 * Guards the not-pay amount on OrderBuyActivity. Text that parses as a number above 1,000,000
 * triggers a toast and clears notPayView. Empty or unparsable text is left alone.
 */
package com.cytadex.android.activitys.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cytadex.android.widget.toast.ToastUtils;

class NotPayTextWatcher implements TextWatcher {
  final OrderBuyActivity activity;

  NotPayTextWatcher(OrderBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (!TextUtils.isEmpty(s)) {
      Double num;
      try {
        num = Double.valueOf(s.toString());
      } catch (NumberFormatException e) {
        return;
      }
      // The limit is strict: exactly 1000000 is kept, while 1000000.01 is cleared.
      if (num.doubleValue() > 1000000.0D) {
        ToastUtils.showReplacing(this.activity, "输入的金额超过限制，请重新输入");
        this.activity.notPayView.setText("");
      }
    }

  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
