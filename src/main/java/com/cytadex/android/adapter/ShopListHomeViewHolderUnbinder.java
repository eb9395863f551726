/*
 * Binds eleven views of a home-screen shop row into a ShopListAdapterHome.ViewHolder when
 * constructed, and clears them on unbind. It uses the same shop_list_item ids as the other shop
 * row binders, so all of these row layouts must carry every one of those ids. Each lookup goes
 * through the Butter Knife Finder, which throws with the field name if a view is absent or of
 * another class. unbind nulls each field, then target, so it may run only once.
 */
package com.cytadex.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.ScoreView;

public class ShopListHomeViewHolderUnbinder<T extends ShopListAdapterHome.ViewHolder> implements Unbinder {
    /**
     * The bound holder. It is null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    public ShopListHomeViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.shopNameView = finder.findRequiredViewAsType(source, R.id.shop_list_item_name, "field 'shopNameView'", TextView.class);
        target.shopDeductionView = finder.findRequiredViewAsType(source, R.id.shop_list_item_deduction, "field 'shopDeductionView'", TextView.class);
        target.logoView = finder.findRequiredViewAsType(source, R.id.shop_list_item_logo, "field 'logoView'", ImageView.class);
        // ScoreView is a project widget; the view under this id must be that class, or the typed
        // lookup fails.
        target.scoreView = finder.findRequiredViewAsType(source, R.id.shop_list_item_score, "field 'scoreView'", ScoreView.class);
        target.avgPriceView = finder.findRequiredViewAsType(source, R.id.shop_list_item_avg_price, "field 'avgPriceView'", TextView.class);
        target.distanceView = finder.findRequiredViewAsType(source, R.id.shop_list_item_distance, "field 'distanceView'", TextView.class);
        target.hotGoodsLayout = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_layout, "field 'hotGoodsLayout'", RelativeLayout.class);
        target.hotGoodsRemarkView = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_remark, "field 'hotGoodsRemarkView'", TextView.class);
        target.hotGoodsPriceView = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_price, "field 'hotGoodsPriceView'", TextView.class);
        target.hotGoodsVouchersView = finder.findRequiredViewAsType(source, R.id.shop_list_item_hot_goods_vouchers, "field 'hotGoodsVouchersView'", TextView.class);
        target.street = finder.findRequiredViewAsType(source, R.id.shop_list_item_street, "field 'street'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is taken into a local once, so the check and the clearing use the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shopNameView = null;
        target.shopDeductionView = null;
        target.logoView = null;
        target.scoreView = null;
        target.avgPriceView = null;
        target.distanceView = null;
        target.hotGoodsLayout = null;
        target.hotGoodsRemarkView = null;
        target.hotGoodsPriceView = null;
        target.hotGoodsVouchersView = null;
        target.street = null;

        // Clearing target last makes a second unbind throw IllegalStateException.
        this.target = null;
    }
}
