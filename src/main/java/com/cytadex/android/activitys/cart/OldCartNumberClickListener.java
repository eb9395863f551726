/*
 * Click handler that passes the quantity dialog, a stored view, the quantity picker and one cart
 * row to OldShopsCarActivity.changeItemNumber.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

class OldCartNumberClickListener implements View.OnClickListener {
  final OldShopsCarActivity activity;
  final ShopCarNumDialog2 dialog;
  final View view;
  final ShopCarNumberView numberView;
  final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;

  OldCartNumberClickListener(OldShopsCarActivity activity, ShopCarNumDialog2 dialog, View view, ShopCarNumberView numberView, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean) {
    this.activity = activity;
    this.dialog = dialog;
    this.view = view;
    this.numberView = numberView;
    this.bean = bean;
  }

  @Override
  public void onClick(View clicked) {
    // The stored view, not the clicked one, is passed on; it is cast to TextView here, so a
    // non-TextView given to the constructor fails with ClassCastException only at click time.
    activity.changeItemNumber(dialog, (TextView) view, numberView, bean);
  }
}
