/*
 * Handles the status request result for ShopApplyStatusActivity. A successful response with a
 * result is stored in shopNewStatus, and its auditStatus sets the screen text, the colors and
 * which buttons are visible. Any other response opens ShopApplyActivity and closes this screen. On
 * error, the base class handles the error first, then the download button is hidden.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.shop.ShopNewStatus;

class ShopApplyStatusCallback extends ProgressSubscriber {

  final ShopApplyStatusActivity activity;

  ShopApplyStatusCallback(ShopApplyStatusActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    // The unchecked cast requires the request to emit a ResponseObject<ShopNewStatus>.
    showStatus((ResponseObject<ShopNewStatus>) response);
  }

  public void showStatus(ResponseObject<ShopNewStatus> response) {
    if(response.success&&response.result != null){
      activity.shopNewStatus=response.result;
      // Status 6 shows the approved text in the success color; the download button appears only
      // when the package checked below is not installed.
      if(activity.shopNewStatus.auditStatus.intValue() == 6){
        activity.shopApplyStatusText.setVisibility(View.VISIBLE);
        activity.shopApplyStatusRemark.setVisibility(View.VISIBLE);
				if (AppUtils.isPackageInstalled(activity, "com.cytadex.busi.android")) {
					activity.shopApplyStatusBtnDown.setVisibility(View.GONE);
				} else {
					activity.shopApplyStatusBtnDown.setVisibility(View.VISIBLE);
				}
        activity.shopApplyStatusText.setText("恭喜您，开店申请已经通过");
        activity.shopApplyStatusText.setTextColor(ContextCompat.getColor(activity,R.color.success));
        activity.shopApplyStatusRemark.setText("查看店铺信息，管理店铺，请下载示例商家版App，登录商家版App进行操作。");
      }else if(activity.shopNewStatus.auditStatus.intValue() == 2 || activity.shopNewStatus.auditStatus.intValue() == 5){
        activity.shopApplyStatusText.setVisibility(View.VISIBLE);
        activity.shopApplyStatusRemark.setVisibility(View.VISIBLE);
        activity.shopApplyStatusBtnDown.setVisibility(View.GONE);
        activity.shopApplyStatusText.setText("您的开店申请未通过");
        activity.shopApplyStatusText.setTextColor(ContextCompat.getColor(activity,R.color.minor));
        activity.shopApplyStatusRemark.setText("未通过原因："+response.result.auditMemo);
        activity.btnEdit.setVisibility(View.VISIBLE);
      }else{
        activity.shopApplyStatusText.setVisibility(View.VISIBLE);
        activity.shopApplyStatusRemark.setVisibility(View.VISIBLE);
        activity.shopApplyStatusBtnDown.setVisibility(View.GONE);
        activity.shopApplyStatusText.setText("已提交申请等待反馈");
        activity.shopApplyStatusText.setTextColor(ContextCompat.getColor(activity,R.color.primary));
        activity.shopApplyStatusRemark.setText(activity.getResources().getString(R.string.shop_apply_result));
      }
    }else{
      // Reached when success is false or result is null: the apply form is started and this screen
      // finishes at once.
      Intent intent=new Intent(activity,ShopApplyActivity.class);
      activity.startActivityForResult(intent, 0x0110);
      activity.finish();
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    activity.shopApplyStatusBtnDown.setVisibility(View.GONE);
  }
}
