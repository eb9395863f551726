/*
 * Binds the order-pay screen. The constructor looks up twelve required views by id in the given
 * source and assigns each to a field of the activity, and unbind sets the same twelve fields back
 * to null. The constructor must run after the layout is inflated, because each required lookup
 * fails if its id is missing or the view has a different type. Each binder instance binds once and
 * unbinds once.
 */
package com.cytadex.android.activitys.order;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.order.PayMethodView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class OrderPayActivityBinder<T extends OrderPayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The quoted field name passed with each lookup is used in the failure message when the view
   * cannot be found or cast.
   */
  public OrderPayActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.orderPayTotalPrice = finder.findRequiredViewAsType(source, R.id.order_pay_total_price, "field 'orderPayTotalPrice'", TextView.class);
    target.orderPayNo = finder.findRequiredViewAsType(source, R.id.order_pay_no, "field 'orderPayNo'", TextView.class);
    target.payMethodView = finder.findRequiredViewAsType(source, R.id.order_pay_type_view, "field 'payMethodView'", PayMethodView.class);
    target.orderPayPrice = finder.findRequiredViewAsType(source, R.id.order_pay_price, "field 'orderPayPrice'", TextView.class);
    target.orderPayPriceDouble = finder.findRequiredViewAsType(source, R.id.order_pay_price_double, "field 'orderPayPriceDouble'", TextView.class);
    target.givevoucher = finder.findRequiredViewAsType(source, R.id.order_pay_givevoucher, "field 'givevoucher'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.orderPayBtn = finder.findRequiredViewAsType(source, R.id.order_pay_btn_pay, "field 'orderPayBtn'", Button.class);
    target.priceViewShouldPay = finder.findRequiredViewAsType(source, R.id.priceview_should_pay, "field 'priceViewShouldPay'", PriceView.class);
    target.priceViewAlreadyPaid = finder.findRequiredViewAsType(source, R.id.priceview_already_paid, "field 'priceViewAlreadyPaid'", PriceView.class);
    target.ivMunisLine = finder.findRequiredViewAsType(source, R.id.iv_minus_line, "field 'ivMunisLine'", ImageView.class);
    target.rlAlreadyPaid = finder.findRequiredViewAsType(source, R.id.rl_already_paid, "field 'rlAlreadyPaid'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.orderPayTotalPrice = null;
    target.orderPayNo = null;
    target.payMethodView = null;
    target.orderPayPrice = null;
    target.orderPayPriceDouble = null;
    target.givevoucher = null;
    target.title_bar = null;
    target.orderPayBtn = null;
    target.priceViewShouldPay = null;
    target.priceViewAlreadyPaid = null;
    target.ivMunisLine = null;
    target.rlAlreadyPaid = null;

    this.target = null;
  }
}
