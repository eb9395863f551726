/*
 * Writes the four order counts from one OrderType response into MyFragment's badge TextViews. Each
 * badge shows its count as text, replaced by the string 99+ from 100 upward. A badge is visible
 * only when its count is positive, and a failed response hides all four with GONE.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.OrderType;

class MyFragmentOrderCountSubscriber extends LogSubscriber<ResponseObject<OrderType>> {
  final MyFragment fragment;

  MyFragmentOrderCountSubscriber(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(ResponseObject<OrderType> res) {
    showOrderCounts(res);
  }


  public void showOrderCounts(ResponseObject<OrderType> res) {
    if (res.success) {
      // For example, 7 shows "7", and both 100 and 250 show "99+", so 99 is the largest count
      // shown exactly.
      fragment.daifukuanNumber.setText(res.result.getWaitBuyerPayCount() >= 100 ? "99+"
          : (res.result.getWaitBuyerPayCount() + ""));
      // A zero count sets INVISIBLE, which keeps the badge's space. The failure branch instead
      // uses GONE, which removes it from the layout.
      fragment.daifukuanNumber.setVisibility(
          res.result.getWaitBuyerPayCount() > 0 ? View.VISIBLE : View.INVISIBLE);

      fragment.diafahuoNumber.setText(res.result.getWaitSellerSendGoodsCount() >= 100 ? "99+"
          : (res.result.getWaitSellerSendGoodsCount() + ""));
      fragment.diafahuoNumber.setVisibility(
          res.result.getWaitSellerSendGoodsCount() > 0 ? View.VISIBLE : View.INVISIBLE);

      fragment.diashouhuoNumber.setText(res.result.getWaitBuyerConfirmGoodsCount() >= 100 ? "99+"
          : (res.result.getWaitBuyerConfirmGoodsCount() + ""));
      fragment.diashouhuoNumber.setVisibility(
          res.result.getWaitBuyerConfirmGoodsCount() > 0 ? View.VISIBLE : View.INVISIBLE);

      fragment.pingjiaNumber.setText(res.result.getWaitBuyerCommentCount() >= 100 ? "99+"
          : (res.result.getWaitBuyerCommentCount() + ""));
      fragment.pingjiaNumber.setVisibility(
          res.result.getWaitBuyerCommentCount() > 0 ? View.VISIBLE : View.INVISIBLE);
    } else {
      fragment.daifukuanNumber.setVisibility(View.GONE);
      fragment.diafahuoNumber.setVisibility(View.GONE);
      fragment.diashouhuoNumber.setVisibility(View.GONE);
      fragment.pingjiaNumber.setVisibility(View.GONE);
    }
  }
}
