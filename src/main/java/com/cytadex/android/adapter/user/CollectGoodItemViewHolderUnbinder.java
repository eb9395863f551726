/*
 * Connects the views of one CollectGoodItemAdapter.CollectGoodViewHolder row to its fields with
 * Butter Knife, and later clears them. The constructor looks up each view by resource id inside
 * source through the Finder, casts it to the field's type and stores the holder. unbind then nulls
 * every field the constructor set and drops the holder. Each instance therefore serves one bind
 * followed by at most one unbind.
 */
package com.cytadex.android.adapter.user;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.views.SwipeMenuLayout;
import com.cytadex.components.widget.PriceView;

public class CollectGoodItemViewHolderUnbinder<T extends CollectGoodItemAdapter.CollectGoodViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T holder;

  /**
   * findRequiredViewAsType fails with an IllegalStateException naming the quoted field when an id
   * is absent from source or its view has another type. The row layout therefore has to contain
   * all fourteen ids.
   */
  public CollectGoodItemViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    // The first six lookups fill the swipe container, the item layout, the selection checkbox, the
    // image and the name texts. The rest cover sale count, voucher, price, cart, delete and
    // collect views.
    holder.swipeMenuLayout = finder.findRequiredViewAsType(source, R.id.swipemune_collect_good, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    holder.llCollectGooItem = finder.findRequiredViewAsType(source, R.id.ll_collect_good_item, "field 'llCollectGooItem'", LinearLayout.class);
    holder.checkBox = finder.findRequiredViewAsType(source, R.id.cb_select_good, "field 'checkBox'", CheckBox.class);
    holder.sdvGoodImage = finder.findRequiredViewAsType(source, R.id.sdv_good_imag, "field 'sdvGoodImage'", ImageView.class);
    holder.tvJdLabel = finder.findRequiredViewAsType(source, R.id.tv_jd_label, "field 'tvJdLabel'", TextView.class);
    holder.tvCollectGoodName = finder.findRequiredViewAsType(source, R.id.tv_collect_good_name, "field 'tvCollectGoodName'", TextView.class);
    holder.tvCollectGoodShopName = finder.findRequiredViewAsType(source, R.id.tv_collect_good_shop_name, "field 'tvCollectGoodShopName'", TextView.class);
    holder.tvCollectGoodSaleNum = finder.findRequiredViewAsType(source, R.id.tv_collect_goold_salenum, "field 'tvCollectGoodSaleNum'", TextView.class);
    holder.rlCollectGoodPriceVoucher = finder.findRequiredViewAsType(source, R.id.rl_collect_good_price_voucher, "field 'rlCollectGoodPriceVoucher'", RelativeLayout.class);
    holder.tvCollectGooldVouchers = finder.findRequiredViewAsType(source, R.id.tv_collect_good_vouchers, "field 'tvCollectGooldVouchers'", TextView.class);
    holder.priceView = finder.findRequiredViewAsType(source, R.id.priceview_collect_good_price, "field 'priceView'", PriceView.class);
    holder.ivAddCart = finder.findRequiredViewAsType(source, R.id.iv_add_cart, "field 'ivAddCart'", ImageView.class);
    // This delete button is the one lookup that RecommandGoodViewHolderUnbinder does not perform
    // on the same layout ids.
    holder.llDeleteCollectBtn = finder.findRequiredViewAsType(source, R.id.ll_delete_collect_btn, "field 'llDeleteCollectBtn'", LinearLayout.class);
    holder.cbCollectGoodBtn = finder.findRequiredViewAsType(source, R.id.cb_collect_good_btn, "field 'cbCollectGoodBtn'", CheckBox.class);
  }

  /**
   * A second call throws, because the first call leaves holder null.
   */
  @Override public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the holder stop referencing the row's views after the row is
    // released.
    holder.swipeMenuLayout = null;
    holder.llCollectGooItem = null;
    holder.checkBox = null;
    holder.sdvGoodImage = null;
    holder.tvJdLabel = null;
    holder.tvCollectGoodName = null;
    holder.tvCollectGoodShopName = null;
    holder.tvCollectGoodSaleNum = null;
    holder.rlCollectGoodPriceVoucher = null;
    holder.tvCollectGooldVouchers = null;
    holder.priceView = null;
    holder.ivAddCart = null;
    holder.llDeleteCollectBtn = null;
    holder.cbCollectGoodBtn = null;

    // Set last, so a failure above would still leave the bindings marked as live.
    this.holder = null;
  }
}
