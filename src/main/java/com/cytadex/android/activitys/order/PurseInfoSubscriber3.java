/*
 * Feeds the user's purse balance into the pay method view of the pay screen.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

class PurseInfoSubscriber3 extends ProgressSubscriber {
  final XOrderGoodsPayActivity activity;

  PurseInfoSubscriber3(XOrderGoodsPayActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    this.handlePurseInfo((ResponseObject<PurseInfo>) value);
  }

  /**
   * Failed or empty replies leave the view unchanged. Concatenating with an empty string turns the
   * amount into its plain text form for setUserAmount, and updateViews then redraws the screen.
   */
  public void handlePurseInfo(ResponseObject<PurseInfo> response) {
    if(response.success && response.result != null) {
        activity.orderGoodsPayMethod.setUserAmount("" + response.result.getAmount());
        activity.updateViews();
    }
  }
}
