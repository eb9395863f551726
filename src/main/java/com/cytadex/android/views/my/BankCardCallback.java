/*
 * Fills the withdraw screen's bank card fields from a card-info response. Holder name, the last
 * four digits of the account number and the bank name are each shown only when non-empty. The card
 * object is stored on success and cleared on failure.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.android.widget.toast.ToastUtils;

class BankCardCallback extends LogSubscriber {
  final  CashWithdrawAct  activity;

  BankCardCallback(CashWithdrawAct activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    // The unchecked cast assumes the subscription delivers a ResponseObject of BankCardInfo.
    handleBankCard((ResponseObject<BankCardInfo>)response);
  }

  /** 处理银行卡信息 */
  public void  handleBankCard(ResponseObject<BankCardInfo> responseObject) {
    if(responseObject.success && responseObject.result != null){
      if (!TextUtils.isEmpty(responseObject.result.accountName)) {
        activity.cardHolder = responseObject.result.accountName;
        activity.textCardholder.setText(activity.cardHolder);
      }
      if(!TextUtils.isEmpty(responseObject.result.accountNo)){
        activity.cardNumber = responseObject.result.accountNo;
        // Only the last four characters are shown, for example "6222000012345678" shows "5678",
        // while the full number stays in cardNumber.
        activity.textCardNumber.setText(activity.cardNumber.substring(activity.cardNumber.length() - 4));
      }
      if(!TextUtils.isEmpty(responseObject.result.bankName)){
        activity.textBank.setText(responseObject.result.bankName);
      }
      // Set on any successful non-null result, even if every text field was empty. bankCardId
      // takes bankId.
      activity.bankCardInfo = responseObject.result;
      activity.bankCardId = responseObject.result.bankId;
      activity.bankName = responseObject.result.bankName;
    }else {
      // This branch also covers a success flag that arrives with a null result; in both cases the
      // error message is toasted.
      ToastUtils.showShort(activity, responseObject.errorMsg);
      activity.bankCardInfo = null;
    }
  }
}
