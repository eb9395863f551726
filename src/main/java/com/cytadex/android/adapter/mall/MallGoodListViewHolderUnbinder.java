/*
 * Binds the views of a MallGoodListviewAdapter ViewHolder (image, name, sold count, price,
 * original price, vouchers, add-cart icon and jd_label) by looking each one up by id in a
 * Butterknife source, and sets them all back to null on unbind. The target field records whether
 * bindings are live, so the constructor must run before the holder's views are used, and unbind
 * may run only once.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class MallGoodListViewHolderUnbinder<T extends MallGoodListviewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MallGoodListViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from source or the view found is not of
        // the requested class; the quoted field name labels that failure.
        target.mallGoodlistListviewGoodimg = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodimg, "field 'mallGoodlistListviewGoodimg'", ImageView.class);
        target.mallGoodlistListviewGoodname = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodname, "field 'mallGoodlistListviewGoodname'", TextView.class);
        target.mallGoodlistListviewGoodsalenum = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodsalenum, "field 'mallGoodlistListviewGoodsalenum'", TextView.class);
        target.mallGoodlistListviewGoodprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodprice, "field 'mallGoodlistListviewGoodprice'", PriceView.class);
        target.mallGoodlistListviewGoodoldprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodoldprice, "field 'mallGoodlistListviewGoodoldprice'", TextView.class);
        target.mallGoodlistListviewGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodvouchers, "field 'mallGoodlistListviewGoodvouchers'", TextView.class);
        target.mallGoodaddCart = finder.findRequiredViewAsType(source, R.id.add_cart, "field 'mallGoodaddCart'", ImageView.class);
        target.mallGoodaddJDLabel = finder.findRequiredViewAsType(source, R.id.jd_label, "field 'mallGoodaddJDLabel'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so repeating the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallGoodlistListviewGoodimg = null;
        target.mallGoodlistListviewGoodname = null;
        target.mallGoodlistListviewGoodsalenum = null;
        target.mallGoodlistListviewGoodprice = null;
        target.mallGoodlistListviewGoodoldprice = null;
        target.mallGoodlistListviewGoodvouchers = null;
        target.mallGoodaddCart = null;
        target.mallGoodaddJDLabel = null;

        // Clearing the target releases the holder and arms the check above.
        this.target = null;
    }
}
