/*
 * Click handler that passes the quantity dialog, a stored text view, the quantity picker and one
 * cart row to OldShopsCarActivity.changeItemNumber.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.TextView;

import com.cytadex.components.widget.ShopCarNumberView;
import com.cytadex.domain.car.ShopCarBean;

class OldCartNumberTextListener implements View.OnClickListener {
  final OldShopsCarActivity activity;
  final ShopCarNumDialog2 dialog;
  final TextView textView;
  final ShopCarNumberView numberView;
  final ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean;

  OldCartNumberTextListener(OldShopsCarActivity activity, ShopCarNumDialog2 dialog, TextView textView, ShopCarNumberView numberView, ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean bean) {
    this.activity = activity;
    this.dialog = dialog;
    this.textView = textView;
    this.numberView = numberView;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    // The text view is typed at construction, so unlike the sibling listeners no cast is needed,
    // and the clicked view is ignored.
    activity.changeItemNumber(dialog, textView, numberView, bean);
  }
}
