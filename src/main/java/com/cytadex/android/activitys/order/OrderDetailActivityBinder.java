/*
 * Binds the order detail layout to OrderDetailActivity's fields and wires its clickable views to
 * the activity's handlers, in the style of Butter Knife's generated binders. The constructor looks
 * up every view through the Finder, assigns typed fields on the target and attaches one small
 * listener object per clickable view, each calling a single activity method. unbind undoes this:
 * it nulls the target's view fields, detaches each listener and drops the target. It must
 * therefore run once and after construction, and a second call throws.
 */
package com.cytadex.android.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

/**
 * T lets the binder serve OrderDetailActivity or a subclass. target is non-null from construction
 * until unbind clears it, and that null doubles as the already-unbound marker.
 */
public class OrderDetailActivityBinder<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These views are needed by unbind: the target fields are nulled before the listeners are
   * cleared, and the phone view has no target field at all.
   */
  private View cancelView;
  private View payView;
  private View evaluateView;
  private View applyRefundView;
  private View refundingView;
  private View refundFinishView;
  private View lotteryView;
  private View phoneView;

  /**
   * finder and source are used only during construction and are not kept. Each lookup is given a
   * description naming the field and, where present, the handler. Butter Knife puts that
   * description into the exception it raises when the id is missing from the layout or the view
   * has the wrong type, so an absent view fails binding at once rather than showing up later as a
   * null field.
   */
  public OrderDetailActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Views that only display data are fetched and cast in one call.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.orderStatus = finder.findRequiredViewAsType(source, R.id.order_detail_order_status, "field 'orderStatus'", TextView.class);
    target.textDay = finder.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textHour = finder.findRequiredViewAsType(source, R.id.text_hour, "field 'textHour'", TextView.class);
    target.textHour1 = finder.findRequiredViewAsType(source, R.id.text_hour1, "field 'textHour1'", TextView.class);
    target.textMinute = finder.findRequiredViewAsType(source, R.id.text_minute, "field 'textMinute'", TextView.class);
    target.textSecond = finder.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    target.textClose = finder.findRequiredViewAsType(source, R.id.text_close, "field 'textClose'", TextView.class);
    target.orderMobile = finder.findRequiredViewAsType(source, R.id.order_detail_order_mobile, "field 'orderMobile'", TextView.class);
    target.orderShopName = finder.findRequiredViewAsType(source, R.id.order_detail_shop_name, "field 'orderShopName'", TextView.class);
    target.orderShopAddress = finder.findRequiredViewAsType(source, R.id.order_detail_shop_address, "field 'orderShopAddress'", TextView.class);
    target.textShopSubhead = finder.findRequiredViewAsType(source, R.id.text_shop_subhead, "field 'textShopSubhead'", TextView.class);
    target.textAmount = finder.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textPrice = finder.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.orderGoodsLayout = finder.findRequiredViewAsType(source, R.id.order_detail_goods_layout, "field 'orderGoodsLayout'", LinearLayout.class);
    target.orderNoView = finder.findRequiredViewAsType(source, R.id.order_detail_no, "field 'orderNoView'", TextView.class);
    target.orderCreateTimeView = finder.findRequiredViewAsType(source, R.id.order_detail_create_time, "field 'orderCreateTimeView'", TextView.class);
    target.orderPayTimeView = finder.findRequiredViewAsType(source, R.id.order_detail_pay_time, "field 'orderPayTimeView'", TextView.class);
    target.orderNumView = finder.findRequiredViewAsType(source, R.id.order_detail_num, "field 'orderNumView'", TextView.class);
    target.orderPayPriceView = finder.findRequiredViewAsType(source, R.id.order_detail_pay_price, "field 'orderPayPriceView'", TextView.class);
    target.orderGivingVouchers = finder.findRequiredViewAsType(source, R.id.order_detail_giving_vouchers, "field 'orderGivingVouchers'", TextView.class);
    target.orderPickupGoodsLayout = finder.findRequiredViewAsType(source, R.id.order_detail_pickup_goods_layout, "field 'orderPickupGoodsLayout'", LinearLayout.class);
    target.qrCodeView = finder.findRequiredViewAsType(source, R.id.order_detail_qrcode, "field 'qrCodeView'", ImageView.class);
    target.orderPickupExpireTime = finder.findRequiredViewAsType(source, R.id.order_detail_pickup_expire, "field 'orderPickupExpireTime'", TextView.class);
    target.orderPickupUse = finder.findRequiredViewAsType(source, R.id.order_detail_pickup_use, "field 'orderPickupUse'", TextView.class);
    target.orderPickupNo = finder.findRequiredViewAsType(source, R.id.order_detail_pickup_no, "field 'orderPickupNo'", TextView.class);
    target.orderPayLayout = finder.findRequiredViewAsType(source, R.id.order_detail_pay_layout, "field 'orderPayLayout'", LinearLayout.class);
    // Clickable views are fetched untyped first and then cast into the field, so the same View
    // reference can be kept for unbind and given its listener. Each listener receives both this
    // binder and the target.
    View view = finder.findRequiredView(source, R.id.order_detail_btn_cancel, "field 'btnCancel' and method 'onCancelOrderClick'");
    target.btnCancel = finder.castView(view, R.id.order_detail_btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new CancelButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_detail_btn_pay, "field 'btnPay' and method 'onPayOrderClick'");
    target.btnPay = finder.castView(view, R.id.order_detail_btn_pay, "field 'btnPay'", Button.class);
    payView = view;
    view.setOnClickListener(new PayButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onEvaluateClick'");
    target.btnEvaluate = finder.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
    evaluateView = view;
    view.setOnClickListener(new EvaluateButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_detail_btn_apply_refund, "field 'orderDetailBtnApplyRefund' and method 'onApplyRefundClick'");
    target.orderDetailBtnApplyRefund = finder.castView(view, R.id.order_detail_btn_apply_refund, "field 'orderDetailBtnApplyRefund'", Button.class);
    applyRefundView = view;
    view.setOnClickListener(new ApplyRefundButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_detail_btn_refunding, "field 'orderDetailBtnRefunding' and method 'onRefundingClick'");
    target.orderDetailBtnRefunding = finder.castView(view, R.id.order_detail_btn_refunding, "field 'orderDetailBtnRefunding'", Button.class);
    refundingView = view;
    view.setOnClickListener(new OrderDetailRefundingClick(this, target));
    view = finder.findRequiredView(source, R.id.order_detail_btn_refund_finish, "field 'orderDetailBtnRefundFinish' and method 'onRefundFinish'");
    target.orderDetailBtnRefundFinish = finder.castView(view, R.id.order_detail_btn_refund_finish, "field 'orderDetailBtnRefundFinish'", Button.class);
    refundFinishView = view;
    view.setOnClickListener(new OrderDetailRefundFinishClick(this, target));
    // btnAll is the container that OrderDetailSubscriber2 makes visible along with the individual
    // buttons. It gets no listener.
    target.btnAll = finder.findRequiredViewAsType(source, R.id.btn_all, "field 'btnAll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.order_list_lottery, "field 'lottery' and method 'onLotteryClick'");
    target.lottery = finder.castView(view, R.id.order_list_lottery, "field 'lottery'", Button.class);
    lotteryView = view;
    view.setOnClickListener(new OrderDetailLotteryClick(this, target));
    // order_detail_order_mobile was already bound to orderMobile above. It is looked up again only
    // to attach the phone click handler, so no field is set here and the description names just
    // the method.
    view = finder.findRequiredView(source, R.id.order_detail_order_mobile, "method 'onOrderPhoneClick'");
    phoneView = view;
    view.setOnClickListener(new OrderDetailPhoneClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code that reads these fields, including the subscribers that update the
    // screen, sees null.
    target.titleBar = null;
    target.orderStatus = null;
    target.textDay = null;
    target.textHour = null;
    target.textHour1 = null;
    target.textMinute = null;
    target.textSecond = null;
    target.textClose = null;
    target.orderMobile = null;
    target.orderShopName = null;
    target.orderShopAddress = null;
    target.textShopSubhead = null;
    target.textAmount = null;
    target.textPrice = null;
    target.orderGoodsLayout = null;
    target.orderNoView = null;
    target.orderCreateTimeView = null;
    target.orderPayTimeView = null;
    target.orderNumView = null;
    target.orderPayPriceView = null;
    target.orderGivingVouchers = null;
    target.orderPickupGoodsLayout = null;
    target.qrCodeView = null;
    target.orderPickupExpireTime = null;
    target.orderPickupUse = null;
    target.orderPickupNo = null;
    target.orderPayLayout = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.btnEvaluate = null;
    target.orderDetailBtnApplyRefund = null;
    target.orderDetailBtnRefunding = null;
    target.orderDetailBtnRefundFinish = null;
    target.btnAll = null;
    target.lottery = null;

    // Each listener holds this binder and the activity, so removing it from its view breaks that
    // reference chain. The saved view is then dropped as well.
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    applyRefundView.setOnClickListener(null);
    applyRefundView = null;
    refundingView.setOnClickListener(null);
    refundingView = null;
    refundFinishView.setOnClickListener(null);
    refundFinishView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    // Clearing target last marks the binder as unbound for the check at the top.
    this.target = null;
  }
}
