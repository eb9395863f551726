/*
 * Opens MallGoodDetailActivity for a cart product when its row is tapped, unless the adapter's
 * editState is 1. The product id and activity id go into the intent as long extras.
 */
package com.cytadex.android.activitys.cart;

import android.content.Intent;
import android.view.View;

import com.cytadex.android.views.mall.MallGoodDetailActivity;
import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;

class ProductDetailClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  final ShoppingCartDtoListBean bean;

  ProductDetailClickListener(ShopCartAdapter adapter, ShoppingCartDtoListBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    //编辑的时候不启动商品详情
    if (adapter.editState != 1) {
      Intent intent = new Intent(adapter.context, MallGoodDetailActivity.class);
      // The id passes through its string form into an Integer, so a value outside int range throws
      // NumberFormatException.
      intent.putExtra("GOODS_ID_EXTRA", Integer.valueOf(String.valueOf(bean.getProductId())).longValue());

      new ArrayList<>().add(bean.getActivityId());
      // Needs a non-null activity id, because unboxing a null one throws.
      intent.putExtra("GOODS_ACTIVITY_ID_EXTRA", bean.getActivityId().longValue());
      intent.putExtra("district", 1);
      LogUtils.error("getProductId", "--->" + bean.getProductId());

      // This flag lets the start work even when the adapter's context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      adapter.context.startActivity(intent);
    }
  }
}
