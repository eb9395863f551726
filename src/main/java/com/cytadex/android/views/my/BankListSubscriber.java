/*
 * Turns the bank-list response into the card-type spinner on the bind-bank-card screen, or shows
 * the server error on failure.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.adapter.spinner.BankSpinnerAdapter;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.user.BankListInfo;

class BankListSubscriber extends LogSubscriber {
  final BindBankCardAct activity;

  BankListSubscriber(BindBankCardAct activity) {
    this.activity = activity;
  }

  @Override public void onNext(Object o) {
    handleBankList((ResponseArray) o);
  }

  //银行接口返回
  public void handleBankList(ResponseArray<BankListInfo> response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
    } else {
      // A fresh adapter is created on each successful response, and the selection listener is
      // attached only after the items are set.
      activity.spinnerAdapter = new BankSpinnerAdapter(activity);
      activity.spinnerCardType.setAdapter(activity.spinnerAdapter);
      activity.spinnerAdapter.setItems(response.result);
      activity.spinnerCardType.setOnItemSelectedListener(new BankSelectListener(this));
    }
  }
}
