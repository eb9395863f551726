/*
 * Builds the red-package detail screen once its info arrives. It records a tracking event for the
 * product's goods id, then creates and fills the first fragment, and disables the buy button
 * unless the activity state is 1. It then adds the first fragment and a goods bottom fragment to
 * the two frames in one transaction and installs the drag listener. A failed response or a null
 * result shows the error message instead.
 */
package com.cytadex.android.views.my;

import android.text.TextUtils;

import com.cytadex.android.R;
import com.cytadex.android.common.StatisticsTracker;
import com.cytadex.android.views.mall.GoodBottomFragment;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.RedPackageInfo;

class RedPackageInfoSubscriber extends LogSubscriber {
  final RedPackageInfoAct activity;

  RedPackageInfoSubscriber(RedPackageInfoAct activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object value) {
    handleRedPackageInfo((ResponseObject<RedPackageInfo>) value);
  }

  public void handleRedPackageInfo(ResponseObject<RedPackageInfo> responseObject) {
    if (responseObject.success && responseObject.result != null) {
      // The goods id is stored before tracking, so the tracking event and the bottom fragment's
      // detail request both use the same id.
      activity.trackingId = responseObject.result.product.goodsId;
      StatisticsTracker.getInstance(activity).trackEvent("P001", StatisticsTracker.getInstance(activity).getEvnCode(), "" + String.valueOf(activity.trackingId), false);
      if (!TextUtils.isEmpty(responseObject.result.toString())) {
        activity.redPackageInfo = responseObject.result;
        activity.firstFragment = new RedPackageInfoFirstFra();
        activity.firstFragment.setSelectedIndex(activity.envId);
        activity.firstFragment.setRedPackageInfo(activity.redPackageInfo);

        // Any state other than 1 greys the button, makes it disabled and unclickable, and changes
        // its label; state 1 leaves the button as bound.
        if (activity.redPackageInfo.activityDetailInfo.state.intValue() != 1) {
          activity.btnNowBuy.setBackgroundResource(R.color.font_remark);
          activity.btnNowBuy.setEnabled(false);
          activity.btnNowBuy.setClickable(false);
          activity.btnNowBuy.setText("不可使用");
        }
      }

      // The bottom fragment requests detail for the same tracked goods id before both fragments
      // are committed together.
      activity.bottomFragment = new GoodBottomFragment();
      activity.bottomFragment.requestDetail("" + String.valueOf(activity.trackingId));
      activity.getSupportFragmentManager().beginTransaction()
          .add(R.id.red_package_frame_1, activity.firstFragment)
          .add(R.id.red_package_frame_2, activity.bottomFragment)
          .commit();
      // The drag listener is installed last, after the fragments have been added to the frames.
      activity.redPackageDragLayout.setNextPageListener(new RedPackageDragListener(this));
    } else {
      ToastUtils.showShort(activity, responseObject.errorMsg);
    }
  }
}
