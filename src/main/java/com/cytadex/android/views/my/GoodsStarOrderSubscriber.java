/*
 * Builds GoodsStarEvaluationAct's goods list from an order reply. It stores the order on the
 * activity and, for each non-null order line, adds a goods row followed by an evaluation input.
 * editViews is refilled in the same order, so input k matches the k-th non-null line.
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

class GoodsStarOrderSubscriber extends LogSubscriber {
  final GoodsStarEvaluationAct activity;

  GoodsStarOrderSubscriber(GoodsStarEvaluationAct activity) {
      this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    handleStarOrderResponse((ResponseObject<Order>) o);
  }

  public void handleStarOrderResponse(ResponseObject<Order> response) {
    // Only a reply that both failed and has no result is toasted and dropped; any other reply goes
    // on to render response.result.
    if (!response.success && response.result == null) {
      ToastUtils.showShort(activity, response.errorMsg);
      return;
    }

    activity.order = response.result;
    if (activity.order.orderItemList != null && activity.order.orderItemList.size() > 0) {
      List<OrderDetail> orderDetailList = activity.order.orderItemList;
      activity.editViews.clear();

      // For lines [A, null, B] the layout gets rowA, inputA, rowB, inputB, and editViews holds two
      // inputs.
      for (int i = 0; i < orderDetailList.size(); i++) {
        OrderDetail orderDetail = orderDetailList.get(i);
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
