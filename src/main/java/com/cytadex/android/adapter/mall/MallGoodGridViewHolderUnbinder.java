/*
 * Binds the views of a MallGoodGridviewAdapter ViewHolder by looking each one up by id in a
 * Butterknife source and storing it in the holder's fields, and clears those fields again on
 * unbind. The constructor must run before the holder's view fields are read. unbind may run only
 * once, because the held target also serves as the flag that says whether bindings are live.
 */
package com.cytadex.android.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class MallGoodGridViewHolderUnbinder<T extends MallGoodGridviewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MallGoodGridViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each findRequiredViewAsType call fails if the id is missing from source or the view
        // found is not of the given class; the quoted field name labels that failure.
        target.mallGoodlistListviewGoodimg = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodimg, "field 'mallGoodlistListviewGoodimg'", ImageView.class);
        target.mallGoodlistListviewGoodname = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodname, "field 'mallGoodlistListviewGoodname'", TextView.class);
        target.mallGoodlistListviewGoodoldprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodoldprice, "field 'mallGoodlistListviewGoodoldprice'", TextView.class);
        target.mallGoodlistListviewGoodsalenum = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodsalenum, "field 'mallGoodlistListviewGoodsalenum'", TextView.class);
        target.mallGoodlistListviewGoodprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodprice, "field 'mallGoodlistListviewGoodprice'", PriceView.class);
        target.mallGoodlAddcart = finder.findRequiredViewAsType(source, R.id.add_cart, "field 'mallGoodlAddcart'", ImageView.class);
        target.mallGoodaddJDLabel = finder.findRequiredViewAsType(source, R.id.jd_label, "field 'mallGoodaddJDLabel'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallGoodlistListviewGoodimg = null;
        target.mallGoodlistListviewGoodname = null;
        target.mallGoodlistListviewGoodoldprice = null;
        target.mallGoodlistListviewGoodsalenum = null;
        target.mallGoodlistListviewGoodprice = null;
        target.mallGoodlAddcart = null;
        target.mallGoodaddJDLabel = null;

        this.target = null;
    }
}
