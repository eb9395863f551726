/*
 * Raises a cart line's product count by one on click, up to a cap, and adds 1 to the activity's
 * running count only when the step is taken. The cap is the line's own inventory when it is known
 * and no larger than the activity's inventory. Otherwise it is the activity inventory limited to
 * 99. The adapter is refreshed on every click.
 */
package com.cytadex.android.adapter.order;

import android.view.View;

import com.cytadex.domain.order.ShoppingCartStock;

class ProductCountIncreaseListener implements View.OnClickListener {
    final ActivityGoodsAdapter adapter;
    final ShoppingCartStock stock;
    final int position;

    ProductCountIncreaseListener(ActivityGoodsAdapter adapter, ShoppingCartStock stock, int position) {
        this.adapter = adapter;
        this.stock = stock;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // A null line inventory, or one larger than the activity's inventory, skips this branch.
        // The comparison unboxes getInventory, so the null check must come first.
        if (stock.getInventory() != null && stock.getInventory() <= adapter.getActivity(this.position).inventory) {
            // At the cap the count is set to the cap and the activity count does not grow. With
            // inventory 5 and count 5, the count stays 5.
            if ((stock.getProductCount() + 1) > stock.getInventory()) {
                stock.setProductCount(stock.getInventory());
            } else {
                stock.setProductCount(stock.getProductCount() + 1);
                adapter.getActivity(this.position).activityProductCount = adapter.getActivity(this.position).activityProductCount + 1;
            }
        } else {
            // The cap is the smaller of the activity inventory and 99. An inventory of 150 gives
            // 99, and an inventory of 20 gives 20.
            int maxprice = adapter.getActivity(this.position).inventory <= 99 ? adapter.getActivity(this.position).inventory : 99;
            // A count already at the cap is set to the cap again, so at 99 the next press keeps 99
            // and leaves activityProductCount unchanged.
            if ((stock.getProductCount() + 1) > maxprice) {
                stock.setProductCount(maxprice);
            } else {
                stock.setProductCount(stock.getProductCount() + 1);
                adapter.getActivity(this.position).activityProductCount = adapter.getActivity(this.position).activityProductCount + 1;
            }
        }

        // The redraw runs even when the count did not move, so a clamped value is shown as well.
        adapter.notifyDataSetChanged();
    }
}
