/*
 * Click handler for a row of the invalid-goods list that opens the goods detail screen for that
 * row's product, passing district 1 and logging the id.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.domain.car.ShopCarBean;
import com.cytadex.util.LogUtils;

class NoUseItemClickListener implements View.OnClickListener {
  final ShopCartNoUseAdapter adapter;
  final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;

  NoUseItemClickListener(ShopCartNoUseAdapter adapter, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.context, MallGoodDetailActivity.class);
    // longValue() unboxes the product id, so a null id throws here and the screen is not opened.
    intent.putExtra("GOODS_ID_EXTRA", bean.getProductId().longValue());
    LogUtils.error("getProductId","--->"+bean.getProductId());
    // The adapter's context need not be an activity, and starting an activity from a non-activity
    // Context needs NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("district", 1);
    adapter.context.startActivity(intent);
  }
}
