/*
 * Binds the fourteen views of a confirm-order row into the holder by layout id and required type,
 * and nulls them all in unbind. The views cover shop, goods, vouchers, ticket switch, coupon,
 * freight, memo and totals. The constructor throws if any view is missing. unbind throws if it is
 * called after the bindings are cleared. Fields set in the constructor and fields nulled in unbind
 * must stay in step when either list changes.
 */
package com.cytadex.android.adapter.order;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

/**
 * Restricting T to MallConfirmOrderAdapter's ViewHolder lets the field assignments compile against
 * that holder's declared view fields.
 */
public class MallConfirmOrderViewHolderUnbinder<T extends MallConfirmOrderAdapter.ViewHolder> implements Unbinder {
  /**
   * This is non-null from construction until unbind. It is the only state the class keeps.
   */
  protected T viewHolder;

  /**
   * The source is the object the Finder searches for ids. The holder's fields are written
   * directly, so they must stay accessible from this package.
   */
  public MallConfirmOrderViewHolderUnbinder(T viewHolder, Finder finder, Object source) {
    this.viewHolder = viewHolder;

    // Each call throws if the id is absent or the found view is not of the requested class. A
    // layout change that drops or retypes a view fails here at bind time, not later.
    viewHolder.mallConfirmorderShopname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_shopname, "field 'mallConfirmorderShopname'", TextView.class);
    viewHolder.mallConfirmorderGoodimg = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodimg, "field 'mallConfirmorderGoodimg'", ImageView.class);
    viewHolder.mallConfirmorderGoodname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodname, "field 'mallConfirmorderGoodname'", TextView.class);
    viewHolder.mallConfirmorderGoodprice = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodprice, "field 'mallConfirmorderGoodprice'", PriceView.class);
    viewHolder.mallConfirmorderGoodnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodnum, "field 'mallConfirmorderGoodnum'", TextView.class);
    viewHolder.mallConfirmorderGoodvoucherstext = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvoucherstext, "field 'mallConfirmorderGoodvoucherstext'", TextView.class);
    // The voucher amount, freight and total are requested as PriceView, while the voucher label
    // and counts are plain TextView. The layout must use those exact classes.
    viewHolder.mallConfirmorderGoodvouchers = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodvouchers, "field 'mallConfirmorderGoodvouchers'", PriceView.class);
    viewHolder.mallConfirmorderMaxticket = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_maxticket, "field 'mallConfirmorderMaxticket'", TextView.class);
    // The ticket toggle must be a SwitchButton from the kyleduo library. A stock Switch under this
    // id fails the type check.
    viewHolder.mallConfirmorderBtnTicket = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_btn_ticket, "field 'mallConfirmorderBtnTicket'", SwitchButton.class);
    viewHolder.mallConfirmorderGivecoupon = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_givecoupon, "field 'mallConfirmorderGivecoupon'", TextView.class);
    viewHolder.mallConfirmorderFreight = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_freight, "field 'mallConfirmorderFreight'", PriceView.class);
    // The memo is the only editable input bound here, as an EditText.
    viewHolder.mallConfirmorderMeno = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_meno, "field 'mallConfirmorderMeno'", EditText.class);
    viewHolder.mallConfirmorderTotaprice = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_totaprice, "field 'mallConfirmorderTotaprice'", PriceView.class);
    viewHolder.mallConfirmorderTotalnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_totalnum, "field 'mallConfirmorderTotalnum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is checked before any field is touched.
    T viewHolder = this.viewHolder;
    // A null here means unbind already ran, and the call throws instead of repeating the clean-up.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Every field assigned in the constructor is nulled, so a recycled or retained holder keeps no
    // views of a discarded row.
    viewHolder.mallConfirmorderShopname = null;
    viewHolder.mallConfirmorderGoodimg = null;
    viewHolder.mallConfirmorderGoodname = null;
    viewHolder.mallConfirmorderGoodprice = null;
    viewHolder.mallConfirmorderGoodnum = null;
    viewHolder.mallConfirmorderGoodvoucherstext = null;
    viewHolder.mallConfirmorderGoodvouchers = null;
    viewHolder.mallConfirmorderMaxticket = null;
    viewHolder.mallConfirmorderBtnTicket = null;
    viewHolder.mallConfirmorderGivecoupon = null;
    viewHolder.mallConfirmorderFreight = null;
    viewHolder.mallConfirmorderMeno = null;
    viewHolder.mallConfirmorderTotaprice = null;
    viewHolder.mallConfirmorderTotalnum = null;

    // Clearing the stored holder lets the binder be told apart once released and makes any later
    // unbind throw.
    this.viewHolder = null;
  }
}
