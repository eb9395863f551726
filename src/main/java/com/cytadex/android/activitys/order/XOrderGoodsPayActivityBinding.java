/*
 * Binds the views of the order pay screen into XOrderGoodsPayActivity's fields and connects the
 * pay button to onBtnPayClick. The constructor fills every field before the activity can use them.
 * unbind nulls those fields, detaches the pay button listener and clears target, and any later
 * unbind throws.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.goods.GoodsOrderView;
import com.cytadex.android.widget.order.PayMethodView;
import com.cytadex.android.widget.order.PhoneInputView;
import com.cytadex.components.titlebar.TitleBar;

public class XOrderGoodsPayActivityBinding<T extends XOrderGoodsPayActivity> implements Unbinder {
  protected T target;

  /**
   * The pay button is not stored on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View payButtonView;

  public XOrderGoodsPayActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is missing or has another
    // type, so the layout must contain every id below with the listed class.
    target.orderGoodsPayPhone = finder.findRequiredViewAsType(source, R.id.order_goods_pay_phone, "field 'orderGoodsPayPhone'", PhoneInputView.class);
    target.orderGoodsPayDeliver = finder.findRequiredViewAsType(source, R.id.order_goods_pay_deliver, "field 'orderGoodsPayDeliver'", TextView.class);
    target.orderGoodsPayGoods = finder.findRequiredViewAsType(source, R.id.order_goods_pay_goods, "field 'orderGoodsPayGoods'", GoodsOrderView.class);
    target.orderGoodsPayNumber = finder.findRequiredViewAsType(source, R.id.order_goods_pay_number, "field 'orderGoodsPayNumber'", TextView.class);
    target.orderGoodsPayPrice = finder.findRequiredViewAsType(source, R.id.order_goods_pay_price, "field 'orderGoodsPayPrice'", TextView.class);
    target.orderGoodsPayMethod = finder.findRequiredViewAsType(source, R.id.order_goods_pay_method, "field 'orderGoodsPayMethod'", PayMethodView.class);
    target.orderGoodsPayGiveVoucher = finder.findRequiredViewAsType(source, R.id.order_goods_pay_give_voucher, "field 'orderGoodsPayGiveVoucher'", TextView.class);
    target.orderGoodsPayTotalPrice = finder.findRequiredViewAsType(source, R.id.order_goods_pay_total_price, "field 'orderGoodsPayTotalPrice'", TextView.class);
    target.orderGoodsPayReceiveLayout = finder.findRequiredViewAsType(source, R.id.order_goods_pay_receive_layout, "field 'orderGoodsPayReceiveLayout'", LinearLayout.class);
    target.orderGoodsPayUserName = finder.findRequiredViewAsType(source, R.id.order_goods_pay_user_name, "field 'orderGoodsPayUserName'", TextView.class);
    target.orderGoodsPayUserPhone = finder.findRequiredViewAsType(source, R.id.order_goods_pay_user_phone, "field 'orderGoodsPayUserPhone'", TextView.class);
    target.orderGoodsPayUserAddress = finder.findRequiredViewAsType(source, R.id.order_goods_pay_user_address, "field 'orderGoodsPayUserAddress'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The description names only the method, because the button is looked up just to receive
    // clicks. PayButtonClickListener2 debounces taps before it calls onBtnPayClick.
    View view = finder.findRequiredView(source, R.id.order_goods_pay_btn, "method 'onBtnPayClick'");
    payButtonView = view;
    view.setOnClickListener(new PayButtonClickListener2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderGoodsPayPhone = null;
    target.orderGoodsPayDeliver = null;
    target.orderGoodsPayGoods = null;
    target.orderGoodsPayNumber = null;
    target.orderGoodsPayPrice = null;
    target.orderGoodsPayMethod = null;
    target.orderGoodsPayGiveVoucher = null;
    target.orderGoodsPayTotalPrice = null;
    target.orderGoodsPayReceiveLayout = null;
    target.orderGoodsPayUserName = null;
    target.orderGoodsPayUserPhone = null;
    target.orderGoodsPayUserAddress = null;
    target.title_bar = null;

    // Removing the listener before dropping the view reference stops the button from holding the
    // binding and the activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    this.target = null;
  }
}
