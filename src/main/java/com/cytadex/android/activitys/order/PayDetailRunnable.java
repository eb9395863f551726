/*
 * Runnable that passes the pay-detail activity and its orderNo to AppUtils.fetchPartActivity.
 * orderNo is read when it runs, not when it is created.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.common.AppUtils;

class PayDetailRunnable implements Runnable {
  final MallOrderPayDetailActivity activity;

  PayDetailRunnable(MallOrderPayDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AppUtils.fetchPartActivity(this.activity, this.activity.orderNo);
  }
}
