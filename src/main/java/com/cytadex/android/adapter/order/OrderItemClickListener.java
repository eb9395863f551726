/*
 * Passes a row click on to the OrderListAdapter's listener for the order fixed at construction.
 * The clicked position and id are ignored.
 */
package com.cytadex.android.adapter.order;

import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.order.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener{

    final OrderListAdapter adapter;
    final Order order;

    OrderItemClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set the click is dropped. The listener is read at click time, so
        // setting it later still takes effect.
        if (adapter.listener != null) {
            adapter.listener.onDetail(order);
        }

    }
}
