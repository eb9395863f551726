/*
 * Handles a tap on a product checkbox. It writes the new checked state into the product bean and
 * copies it onto the row holder's checkbox. It then reports the group, the child and the state to
 * the adapter's check-change listener.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.CheckBox;

import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean.ShoppingCartDtoListBean;

class ProductCheckClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  final ShoppingCartDtoListBean bean;

  final int groupPosition;

  final int childPosition;

  final ShopCartAdapter.ChildViewHolder holder;

  ProductCheckClickListener(ShopCartAdapter adapter, ShoppingCartDtoListBean bean,
      int groupPosition, int childPosition) {
    this.adapter = adapter;
    this.bean = bean;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
    // The holder is captured when the listener is built, so this must happen while
    // adapter.childHolder points at the row being bound.
    this.holder = adapter.childHolder;
  }

  @Override
  public void onClick(View v) {
    bean.setChoosed(((CheckBox) v).isChecked());
    holder.checkBox.setChecked(((CheckBox) v).isChecked());
    adapter.checkChangeListener.onChildChecked(groupPosition, childPosition, ((CheckBox) v).isChecked());
  }

}
