/*
 * Binds the six views of a goods list row to a HomeFragmentAdapter.ViewHolder in ButterKnife
 * style. The constructor looks each view up by id in the source through the Finder and stores it
 * on the holder, and unbind sets them all back to null.
 */
package com.cytadex.android.views.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class GoodsItemViewBinder<T extends HomeFragmentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public GoodsItemViewBinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or has another type, using the
        // quoted field description in its message.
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
        if (target == null) {
            // A second unbind call lands here because target was set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.logoView = null;
            target.goodsNameView = null;
            target.subNameView = null;
            target.priceView = null;
            target.soldView = null;
            target.vouchersView = null;
            this.target = null;
        }
    }
}
