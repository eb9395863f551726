/*
 * Connects the ten views of a CollectGoodAdapter.ViewHolder row to its fields with Butter Knife,
 * and clears them on unbind. The constructor finds each view by id in source, casts it to the
 * field's type and keeps the holder. unbind nulls the same ten fields and then the holder
 * reference, so calls must come in that order and unbind may run only once.
 */
package com.cytadex.android.adapter.user;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class CollectGoodViewHolderUnbinder<T extends CollectGoodAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  protected T holder;

  /**
   * Each lookup throws IllegalStateException, with the quoted field text, if the id is not under
   * source or the view is not of the requested class.
   */
  public CollectGoodViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    holder.myCollectGoodlistviewCheckbox = finder.findRequiredViewAsType(source, R.id.my_collect_goodlistview_checkbox, "field 'myCollectGoodlistviewCheckbox'", CheckBox.class);
    holder.mallGoodlistListviewGoodimg = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodimg, "field 'mallGoodlistListviewGoodimg'", ImageView.class);
    holder.mallGoodlistListviewGoodname = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodname, "field 'mallGoodlistListviewGoodname'", TextView.class);
    holder.mallGoodlistListviewGoodsalenum = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodsalenum, "field 'mallGoodlistListviewGoodsalenum'", TextView.class);
    holder.mallGoodlistListviewGoodprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodprice, "field 'mallGoodlistListviewGoodprice'", PriceView.class);
    holder.mallGoodlistListviewGoodoldprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodoldprice, "field 'mallGoodlistListviewGoodoldprice'", TextView.class);
    holder.mallGoodlistListviewGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodvouchers, "field 'mallGoodlistListviewGoodvouchers'", TextView.class);
    // The cart icon and label use ids named add_cart and jd_label, unlike the field names.
    holder.mallGoodaddCart = finder.findRequiredViewAsType(source, R.id.add_cart, "field 'mallGoodaddCart'", ImageView.class);
    holder.mallGoodaddJDLabel = finder.findRequiredViewAsType(source, R.id.jd_label, "field 'mallGoodaddJDLabel'", TextView.class);
    // The delete container is bound from the shipping_address_btn_delete id, so that id must exist
    // in this row layout.
    holder.shippingAddressBtnDelete = finder.findRequiredViewAsType(source, R.id.shipping_address_btn_delete, "field 'shippingAddressBtnDelete'", LinearLayout.class);
  }

  /**
   * Calling unbind twice throws, because holder is already null on the second call.
   */
  @Override public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.myCollectGoodlistviewCheckbox = null;
    holder.mallGoodlistListviewGoodimg = null;
    holder.mallGoodlistListviewGoodname = null;
    holder.mallGoodlistListviewGoodsalenum = null;
    holder.mallGoodlistListviewGoodprice = null;
    holder.mallGoodlistListviewGoodoldprice = null;
    holder.mallGoodlistListviewGoodvouchers = null;
    holder.mallGoodaddCart = null;
    holder.mallGoodaddJDLabel = null;
    holder.shippingAddressBtnDelete = null;

    // Dropping the holder last makes the null check above reject any later unbind.
    this.holder = null;
  }
}
