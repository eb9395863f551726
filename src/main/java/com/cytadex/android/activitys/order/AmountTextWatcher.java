/*
 * Watches the purchase amount on OrderBuyActivity. A positive number shows the voucher row. A
 * value over 1,000,000 is rejected with a toast and the field is cleared. Otherwise, when a
 * balance is known and is below the amount, payment switches to type 1. Emptying the field hides
 * the voucher row again.
 */
package com.cytadex.android.activitys.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;

class AmountTextWatcher implements TextWatcher {
  final OrderBuyActivity activity;

  AmountTextWatcher(OrderBuyActivity activity) {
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
        // Text that is not a number, such as a lone ".", is ignored and changes no state.
        return;
      }
      if (num.doubleValue() > 0.0D) {
        this.activity.linearVoucher.setVisibility(View.VISIBLE);
      }

      if (num.doubleValue() > 1000000.0D) {
        ToastUtils.showReplacing(this.activity, "输入的金额超过限制，请重新输入");
        this.activity.moneyText.setText("");
      } else if (this.activity.balance != null) {
        // Fall back to Alipay when the balance does not cover the amount
        this.activity.balanceAmount = this.activity.balance.doubleValue();
        // Reads the amount from moneyText rather than from s. For example, with balance 50.0 and
        // "80" typed, 50 < 80, so payType becomes 1 and the checkbox at btnPays index 1 is
        // checked.
        double moneyT = Double.parseDouble(this.activity.moneyText.getText().toString().trim());
        if (this.activity.balanceAmount < moneyT) {
          this.activity.payType = 1;
          this.activity.btnPays.get(1).setChecked(true);
        }
      }
    }

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (s.toString().equals("")) {
      this.activity.linearVoucher.setVisibility(View.GONE);
    }

  }
}
