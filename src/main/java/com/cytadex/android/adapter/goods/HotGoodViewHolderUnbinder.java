/*
 * Binds and releases the three view fields of a HotGoodInVoucherAdapter row holder. The
 * constructor looks up each id in source through the Finder, requiring the image to be an
 * ImageView, the price a PriceView and the voucher label a TextView. unbind nulls all three plus
 * the stored holder.
 */
package com.cytadex.android.adapter.goods;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class HotGoodViewHolderUnbinder<T extends HotGoodInVoucherAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HotGoodViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallGoodlistListviewGoodimg = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodimg, "field 'mallGoodlistListviewGoodimg'", ImageView.class);
    target.mallGoodlistListviewGoodprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodprice, "field 'mallGoodlistListviewGoodprice'", PriceView.class);
    target.mallGoodlistListviewGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_goodlist_listview_goodvouchers, "field 'mallGoodlistListviewGoodvouchers'", TextView.class);
  }

  @Override public void unbind() {
    // The cleared target marks a finished unbind, so a second call throws IllegalStateException
    // instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallGoodlistListviewGoodimg = null;
    target.mallGoodlistListviewGoodprice = null;
    target.mallGoodlistListviewGoodvouchers = null;

    target = null;
  }
}
