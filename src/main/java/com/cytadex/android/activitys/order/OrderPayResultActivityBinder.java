/*
 * Binds the pay-result screen's twelve required views into the activity's fields in the
 * constructor and clears all twelve in unbind. OrderResultSubscriber and PickupQrSubscriber write
 * into these fields. Binding must therefore happen before either subscriber delivers its result,
 * or their setText and setVisibility calls find the fields still null. Each lookup fails at
 * construction if the id is missing from source or the view is of another type.
 */
package com.cytadex.android.activitys.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.goods.GoodsItemView;

public class OrderPayResultActivityBinder<T extends OrderPayResultActivity> implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null means already unbound.
   */
  protected T target;

  /**
   * The class passed with each lookup must match the view in the layout; for example,
   * order_pay_result_goods must be a GoodsItemView.
   */
  public OrderPayResultActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.orderPayResultGoods = finder.findRequiredViewAsType(source, R.id.order_pay_result_goods, "field 'orderPayResultGoods'", GoodsItemView.class);
    target.orderPayResultQr = finder.findRequiredViewAsType(source, R.id.order_pay_result_qr, "field 'orderPayResultQr'", ImageView.class);
    target.orderPayResultNo = finder.findRequiredViewAsType(source, R.id.order_pay_result_no, "field 'orderPayResultNo'", TextView.class);
    target.orderPayResultCreateTime = finder.findRequiredViewAsType(source, R.id.order_pay_result_create_time, "field 'orderPayResultCreateTime'", TextView.class);
    target.orderPayResultPayTime = finder.findRequiredViewAsType(source, R.id.order_pay_result_pay_time, "field 'orderPayResultPayTime'", TextView.class);
    target.orderPayResultChannel = finder.findRequiredViewAsType(source, R.id.order_pay_result_channel, "field 'orderPayResultChannel'", TextView.class);
    target.orderPayResultAccount = finder.findRequiredViewAsType(source, R.id.order_pay_result_account, "field 'orderPayResultAccount'", TextView.class);
    target.orderPayResultAllPrice = finder.findRequiredViewAsType(source, R.id.order_pay_result_all_price, "field 'orderPayResultAllPrice'", TextView.class);
    target.orderPayResultAct = finder.findRequiredViewAsType(source, R.id.order_pay_result_act, "field 'orderPayResultAct'", TextView.class);
    target.orderPayResultTotalPrice = finder.findRequiredViewAsType(source, R.id.order_pay_result_total_price, "field 'orderPayResultTotalPrice'", TextView.class);
    target.orderPayResultPickupNo = finder.findRequiredViewAsType(source, R.id.order_pay_result_pickup_no, "field 'orderPayResultPickupNo'", TextView.class);
    target.orderPayResultPickupLayout = finder.findRequiredViewAsType(source, R.id.order_pay_result_pickup_layout, "field 'orderPayResultPickupLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call leaves target null, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no references to the bound views.
    target.orderPayResultGoods = null;
    target.orderPayResultQr = null;
    target.orderPayResultNo = null;
    target.orderPayResultCreateTime = null;
    target.orderPayResultPayTime = null;
    target.orderPayResultChannel = null;
    target.orderPayResultAccount = null;
    target.orderPayResultAllPrice = null;
    target.orderPayResultAct = null;
    target.orderPayResultTotalPrice = null;
    target.orderPayResultPickupNo = null;
    target.orderPayResultPickupLayout = null;

    // Clearing the binder's own reference last makes the guard above trip on any later call.
    this.target = null;
  }
}
