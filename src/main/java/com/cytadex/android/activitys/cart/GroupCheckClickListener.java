/*
 * Handles a tap on a seller's group checkbox. It stores the checkbox's new state in that seller's
 * bean, then reports the group position and the state to the adapter's check-change listener.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.CheckBox;

import com.cytadex.domain.car.ShopCarBean.CarBean.CartBySellerListBean;

class GroupCheckClickListener implements View.OnClickListener {
  final ShopCartAdapter adapter;

  final CartBySellerListBean bean;

  final int position;

  GroupCheckClickListener(ShopCartAdapter adapter, CartBySellerListBean cartBySellerListBean,
      int groupPosition) {
    this.adapter = adapter;
    bean = cartBySellerListBean;
    position = groupPosition;
  }

  @Override
  public void onClick(View v) {
    // The bean is updated before the listener is told, so the listener already sees the new state
    // in the model.
    bean.setChoosed(((CheckBox) v).isChecked());
    adapter.checkChangeListener.onGroupChecked(position, ((CheckBox) v).isChecked());
  }
}
