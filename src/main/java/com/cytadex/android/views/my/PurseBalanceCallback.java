/*
 * Shows the purse balance on the transfer screen from a balance response, prefixed with the yuan
 * sign; for example, an amount of 12.5 shows as "￥12.5". Unsuccessful responses leave the text
 * unchanged.
 */
package com.cytadex.android.views.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseBalanceCallback extends LogSubscriber {
  final  CashTransferAct  activity;

  PurseBalanceCallback(CashTransferAct activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    handleBalance((ResponseObject<PurseInfo>)response);
  }

  /**
  * 余额处理方法
  */
  public void  handleBalance(ResponseObject<PurseInfo> responseObject){
    if(responseObject.success){
      activity.textBalance.setText("￥" + responseObject.result.getAmount());
    }
  }
}
