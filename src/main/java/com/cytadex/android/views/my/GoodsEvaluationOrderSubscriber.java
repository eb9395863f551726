/*
 * Fills GoodsEvaluationAct from an order reply. It stores the order on the activity and, for each
 * order line, adds a goods row followed by an evaluation input to orderDetailGoodsLayout. The
 * inputs are collected in editViews in the same order, so input k belongs to the k-th non-null
 * order line.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.goods.GoodsItemView;
import com.cytadex.android.widget.views.MultiEditInputView;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.order.Order;
import com.cytadex.domain.order.OrderDetail;
import com.cytadex.android.widget.toast.ToastUtils;

import java.util.List;

class GoodsEvaluationOrderSubscriber extends LogSubscriber {
  final GoodsEvaluationAct activity;

  GoodsEvaluationOrderSubscriber(GoodsEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleOrderResponse((ResponseObject<Order>) o);
  }

  public void handleOrderResponse(ResponseObject<Order> response) {
    if (!response.success) {
      ToastUtils.showShort(activity, response.errorMsg);
      return;
    }

    activity.order = response.result;
    // A null or empty orderItemList keeps the stored order but adds no rows and leaves editViews
    // as it was.
    if (activity.order.orderItemList != null && activity.order.orderItemList.size() > 0) {
      List<OrderDetail> orderDetailList = activity.order.orderItemList;
      activity.editViews.clear();
      for (int i = 0; i < orderDetailList.size(); i++) {
        OrderDetail orderDetail = orderDetailList.get(i);
        // Null entries are skipped: lines [A, null, B] give editViews [inputA, inputB].
        if (orderDetail != null) {
          GoodsItemView goodsView = new GoodsItemView(activity);
          goodsView.setOrderDetail(orderDetail);
          activity.orderDetailGoodsLayout.addView(goodsView);
          MultiEditInputView inputView = new MultiEditInputView(activity);
          inputView.setHintText("请写商品评价，是否喜欢该商品");
          activity.editViews.add(inputView);
          activity.orderDetailGoodsLayout.addView(inputView);
        }
      }
    }
  }
}
