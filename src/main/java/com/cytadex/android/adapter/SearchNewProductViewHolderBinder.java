/*
 * Binds six views of a new-product search row into a SearchNewProductListAdapter holder. It uses
 * the same goods-list ids as GoodsListViewHolderBinder, so that row layout must carry all of them.
 * Unbind clears every field and then the target, and a second call throws.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class SearchNewProductViewHolderBinder<T extends SearchNewProductListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public SearchNewProductViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each of the six lookups is required and typed, so a missing id or wrong view class stops
        // binding with an error naming the field.
        target.logoView = finder.findRequiredViewAsType(source, R.id.goods_list_item_logo, "field 'logoView'", ImageView.class);
        target.goodsNameView = finder.findRequiredViewAsType(source, R.id.goods_list_item_goods_name, "field 'goodsNameView'", TextView.class);
        target.subNameView = finder.findRequiredViewAsType(source, R.id.goods_list_item_goods_sub_name, "field 'subNameView'", TextView.class);
        target.priceView = finder.findRequiredViewAsType(source, R.id.goods_list_item_price, "field 'priceView'", TextView.class);
        target.soldView = finder.findRequiredViewAsType(source, R.id.goods_list_item_sold, "field 'soldView'", TextView.class);
        target.vouchersView = finder.findRequiredViewAsType(source, R.id.goods_list_item_vouchers, "field 'vouchersView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Once target is null, the holder no longer belongs to this binder and its fields are not
        // touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.logoView = null;
        target.goodsNameView = null;
        target.subNameView = null;
        target.priceView = null;
        target.soldView = null;
        target.vouchersView = null;

        this.target = null;
    }
}
