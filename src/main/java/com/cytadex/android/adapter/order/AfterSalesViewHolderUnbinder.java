/*
 * Fills the after-sales row's fourteen view fields from an inflated row and clears them again. The
 * constructor looks up each field by layout id and type, and unbind nulls the same fields. It can
 * only be unbound once, and every field assigned in the constructor must be nulled in unbind.
 */
package com.cytadex.android.adapter.order;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

/**
 * The type bound is the after-sales adapter's ViewHolder, so a subclass of that holder can reuse
 * this binder.
 */
public class AfterSalesViewHolderUnbinder<T extends AfterSalesListAdapter.ViewHolder> implements Unbinder {
  /**
   * This holds the bound holder until unbind runs and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  protected T viewHolder;

  /**
   * The source is searched through the Finder. The description string names the field in the error
   * Butter Knife raises when a required id is absent or its view has the wrong type.
   */
  public AfterSalesViewHolderUnbinder(T viewHolder, Finder finder, Object source) {
    this.viewHolder = viewHolder;

    viewHolder.myAftersalesOrderno = finder.findRequiredViewAsType(source, R.id.my_aftersales_orderno, "field 'myAftersalesOrderno'", TextView.class);
    viewHolder.myAftersalesOrderstate = finder.findRequiredViewAsType(source, R.id.my_aftersales_orderstate, "field 'myAftersalesOrderstate'", TextView.class);
    viewHolder.myAftersalesGoodimg = finder.findRequiredViewAsType(source, R.id.my_aftersales_goodimg, "field 'myAftersalesGoodimg'", ImageView.class);
    viewHolder.myAftersalesrGoodname = finder.findRequiredViewAsType(source, R.id.my_aftersalesr_goodname, "field 'myAftersalesrGoodname'", TextView.class);
    viewHolder.myAftersalesGoodprice = finder.findRequiredViewAsType(source, R.id.my_aftersales_goodprice, "field 'myAftersalesGoodprice'", PriceView.class);
    viewHolder.myAftersalesGoodvouchers = finder.findRequiredViewAsType(source, R.id.my_aftersales_goodvouchers, "field 'myAftersalesGoodvouchers'", TextView.class);
    viewHolder.mallConfirmorderGoodnum = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_goodnum, "field 'mallConfirmorderGoodnum'", TextView.class);
    viewHolder.myAftersalesTotalgoodprice = finder.findRequiredViewAsType(source, R.id.my_aftersales_totalgoodprice, "field 'myAftersalesTotalgoodprice'", TextView.class);
    // The space after the dot is only whitespace; these lines assign the fields the same way as
    // the others.
    viewHolder. myAftersalesGoodvoure = finder.findRequiredViewAsType(source, R.id.my_aftersales_goodvoure, "field 'myAftersalesGoodvoure'", TextView.class);
    viewHolder. myAftersalesGoodfreight = finder.findRequiredViewAsType(source, R.id.my_aftersales_goodfreight, "field 'myAftersalesGoodfreight'", TextView.class);
    viewHolder. myAftersalesReturngooddetailbtn = finder.findRequiredViewAsType(source, R.id.my_aftersales_returngooddetailbtn, "field 'myAftersalesReturngooddetailbtn'", Button.class);
    viewHolder. myAftersalesCancelreturnmoneybtn = finder.findRequiredViewAsType(source, R.id.my_aftersales_cancelreturnmoneybtn, "field 'myAftersalesCancelreturnmoneybtn'", Button.class);
    // This field is filled from the layout id my_aftersales_returngooddetail_ll as a LinearLayout,
    // so the layout must give that id to a LinearLayout.
    viewHolder.myAftersalesCancelreturnmoneybtnLL = finder.findRequiredViewAsType(source, R.id.my_aftersales_returngooddetail_ll, "field 'myAftersalesCancelreturnmoneybtnLL'", LinearLayout.class);
    // The id read here is my_aftersalesr_spec, spelled with the extra r, and it must match the
    // layout exactly.
    viewHolder.myAftersalesSpes = finder.findRequiredViewAsType(source, R.id.my_aftersalesr_spec, "field 'myAftersalesSpes'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below act on one
    // reference.
    T viewHolder = this.viewHolder;
    // A second unbind, or an unbind after construction failed before assignment, throws instead of
    // silently passing.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling each view reference lets a holder that outlives its row stop keeping the views and
    // their context reachable.
    viewHolder.myAftersalesOrderno = null;
    viewHolder.myAftersalesOrderstate = null;
    viewHolder.myAftersalesGoodimg = null;
    viewHolder.myAftersalesrGoodname = null;
    viewHolder.myAftersalesGoodprice = null;
    viewHolder.myAftersalesGoodvouchers = null;
    viewHolder.mallConfirmorderGoodnum = null;
    viewHolder.myAftersalesTotalgoodprice = null;
    viewHolder. myAftersalesGoodvoure = null;
    viewHolder. myAftersalesGoodfreight = null;
    viewHolder. myAftersalesReturngooddetailbtn = null;
    viewHolder. myAftersalesCancelreturnmoneybtn = null;
    viewHolder.myAftersalesCancelreturnmoneybtnLL = null;
    viewHolder.myAftersalesSpes = null;

    // Clearing this last arms the check above, so any later unbind throws.
    this.viewHolder = null;
  }
}
