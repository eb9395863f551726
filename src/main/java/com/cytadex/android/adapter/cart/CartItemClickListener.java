package com.cytadex.android.adapter.cart;

import android.view.View;

/**
 * Click handler for one cart row, created with that row's position and holder. It either opens the
 * spec editor or opens the goods detail.
 */
class CartItemClickListener implements View.OnClickListener {
    final int position;
    final ShopCartAdapter2.CartItemHolder listener;
    final ShopCartAdapter2 adapter;
    CartItemClickListener(ShopCartAdapter2 adapter, int position, ShopCartAdapter2.CartItemHolder listener) {
        this.adapter = adapter;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Rows with seller id -1 read their spec from getJdFeature() and others from getFeature().
        // In edit mode, a present spec on a non-failed item opens the spec editor; everything else
        // opens the goods detail.
        if(adapter.items.get(position).getSellerId()==-1){
            if(adapter.editMode && adapter.items.get(position).getJdFeature()!=null && !adapter.items.get(position).isFailure()) {
                adapter.specExpandListener.onSpecExpand(position, listener.specText);
            }
            else{
                adapter.startGoodsDetail(position);
            }
        }else{
            if(adapter.editMode && adapter.items.get(position).getFeature()!=null && !adapter.items.get(position).isFailure()) {
                adapter.specExpandListener.onSpecExpand(position, listener.specText);
            }
            else{
                adapter.startGoodsDetail(position);
            }
        }
    }
}
