/*
 * Connects the order-submit screen's view fields to views looked up from a source object, and
 * later clears them. The constructor keeps the target and sets each field through the Finder,
 * which requires a view of the stated type to exist for each id. unbind sets the same twelve
 * fields to null and then drops the target, so it may run only once per binder.
 */
package com.cytadex.android.activitys.order;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.android.widget.goods.GoodsOrderView;
import com.cytadex.android.widget.order.PhoneInputView;
import com.cytadex.components.titlebar.TitleBar;

public class OrderSubmitActivityBinder<T extends OrderSubmitActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards means the bindings are already cleared.
   */
  protected T target;

  /**
   * The Finder searches source for each id; the quoted string names the field when a required view
   * is reported as missing or of the wrong type.
   */
  public OrderSubmitActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run top to bottom, so a failure here or below leaves the later fields unset.
    target.phoneInputView = finder.findRequiredViewAsType(source, R.id.order_submit_phone, "field 'phoneInputView'", PhoneInputView.class);
    target.goodsOrderView = finder.findRequiredViewAsType(source, R.id.order_submit_goods, "field 'goodsOrderView'", GoodsOrderView.class);
    target.goodsTotalNumberView = finder.findRequiredViewAsType(source, R.id.order_submit_total_number, "field 'goodsTotalNumberView'", TextView.class);
    target.goodsTotalPriceView = finder.findRequiredViewAsType(source, R.id.order_submit_total_price, "field 'goodsTotalPriceView'", TextView.class);
    target.orderSubmitPriceView = finder.findRequiredViewAsType(source, R.id.order_submit_price, "field 'orderSubmitPriceView'", TextView.class);
    target.voucherLayout = finder.findRequiredViewAsType(source, R.id.order_submit_voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    target.btnTicket = finder.findRequiredViewAsType(source, R.id.order_submit_btn_ticket, "field 'btnTicket'", SwitchButton.class);
    target.giveTieckView = finder.findRequiredViewAsType(source, R.id.order_submit_give_ticket, "field 'giveTieckView'", TextView.class);
    target.maxTicketView = finder.findRequiredViewAsType(source, R.id.order_submit_max_ticket, "field 'maxTicketView'", TextView.class);
    target.mTicketView = finder.findRequiredViewAsType(source, R.id.order_submit_ticket, "field 'mTicketView'", TextView.class);
    target.orderSubmitBtnEnter = finder.findRequiredViewAsType(source, R.id.order_submit_btn_enter, "field 'orderSubmitBtnEnter'", Button.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the target from holding the views after unbinding.
    target.phoneInputView = null;
    target.goodsOrderView = null;
    target.goodsTotalNumberView = null;
    target.goodsTotalPriceView = null;
    target.orderSubmitPriceView = null;
    target.voucherLayout = null;
    target.btnTicket = null;
    target.giveTieckView = null;
    target.maxTicketView = null;
    target.mTicketView = null;
    target.orderSubmitBtnEnter = null;
    target.title_bar = null;

    // Cleared last, so the check above trips on any later call.
    this.target = null;
  }
}
