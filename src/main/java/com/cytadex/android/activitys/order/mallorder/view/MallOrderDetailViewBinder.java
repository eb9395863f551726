/*
 * Binds the order detail layout to fields of a MallOrderDetailActivity in the ButterKnife style.
 * The constructor looks up each required view through a Finder and writes it straight into the
 * target's fields. For the five action buttons it also keeps the raw View and attaches a click
 * listener that forwards to the activity. unbind reverses this: it nulls every bound field,
 * detaches the five listeners and drops the target, after which another unbind throws.
 */
package com.cytadex.android.activitys.order.mallorder.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class MallOrderDetailViewBinder<T extends MallOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The five button views are kept apart from the target's typed fields so that unbind can still
   * remove their click listeners after those fields are nulled.
   */
  private View payButtonView;
  private View cancelButtonView;
  private View evaluateButtonView;
  private View lookExpressButtonView;
  private View confirmGoodButtonView;

  /**
   * The generic T lets a subclass of MallOrderDetailActivity be bound by the same code; source is
   * passed unchanged to every Finder lookup.
   */
  public MallOrderDetailViewBinder(final T target, Finder finder, Object source) {
    this.target = target;
    // findRequiredViewAsType looks up the id and casts the view to the given class; the quoted
    // description names the field in the error raised when the view is absent or has the wrong
    // type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mallOrderdetailState = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_state, "field 'mallOrderdetailState'", TextView.class);
    target.textDay = finder.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textHour = finder.findRequiredViewAsType(source, R.id.text_hour, "field 'textHour'", TextView.class);
    target.textHour1 = finder.findRequiredViewAsType(source, R.id.text_hour1, "field 'textHour1'", TextView.class);
    target.textMinute = finder.findRequiredViewAsType(source, R.id.text_minute, "field 'textMinute'", TextView.class);
    target.textSecond = finder.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", TextView.class);
    target.textClose = finder.findRequiredViewAsType(source, R.id.text_close, "field 'textClose'", TextView.class);
    target.mallOrderdetailReceivername = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_receivername, "field 'mallOrderdetailReceivername'", TextView.class);
    target.mallOrderdetailReceivertel = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_receivertel, "field 'mallOrderdetailReceivertel'", TextView.class);
    target.mallOrderdetailReceiveradress = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_receiveradress, "field 'mallOrderdetailReceiveradress'", TextView.class);
    target.Shopname = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_shopname, "field 'Shopname'", TextView.class);
    target.mallOrderdetailGoodlistview = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_goodlistview, "field 'mallOrderdetailGoodlistview'", XListView.class);
    target.mallOrderdetailGoodmoney = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_goodmoney, "field 'mallOrderdetailGoodmoney'", PriceView.class);
    target.mallOrderdetailGoodfreight = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_goodfreight, "field 'mallOrderdetailGoodfreight'", PriceView.class);
    target.mallOrderdetailGoodvoucher = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_goodvoucher, "field 'mallOrderdetailGoodvoucher'", PriceView.class);
    // The voucher row is bound as its RelativeLayout container, so OrderDetailSubscriber can hide
    // the whole row and not only the price.
    target.mallOrderdetailGoodvoucherRl = finder.findRequiredViewAsType(source, R.id.order_voucher_rl, "field 'mallOrderdetailGoodvoucherRl'", RelativeLayout.class);
    target.mallOrderdetailGoodreallypay = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_goodreallypay, "field 'mallOrderdetailGoodreallypay'", PriceView.class);
    target.mallOrderdetailOrderno = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_orderno, "field 'mallOrderdetailOrderno'", TextView.class);
    target.mallOrderdetailOrdertim = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_ordertim, "field 'mallOrderdetailOrdertim'", TextView.class);
    target.mallOrderdetailOrderpaytime = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_orderpaytime, "field 'mallOrderdetailOrderpaytime'", TextView.class);
    target.mallOrderdetailOrdersendtime = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_ordersendtime, "field 'mallOrderdetailOrdersendtime'", TextView.class);
    target.finishtime = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_orderfinishtime, "field 'finishtime'", TextView.class);
    // Buttons are fetched in two steps: findRequiredView returns the plain View, which is kept for
    // listener removal in unbind, and castView then narrows it for the activity's TextView field.
    // The description names both the field and the handler method.
    View view = finder.findRequiredView(source, R.id.mall_orderdetail_paybtn, "field 'mallOrderdetailPaybtn' and method 'payClick'");
    target.mallOrderdetailPaybtn = finder.castView(view, R.id.mall_orderdetail_paybtn, "field 'mallOrderdetailPaybtn'", TextView.class);
    this.payButtonView = view;
    // PayClickListener debounces clicks and calls the activity's payClick.
    view.setOnClickListener(new PayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mall_orderdetail_cancelorderbtn, "field 'mallOrderdetailCancelorderbtn' and method 'cancelOrderClick'");
    target.mallOrderdetailCancelorderbtn = finder.castView(view, R.id.mall_orderdetail_cancelorderbtn, "field 'mallOrderdetailCancelorderbtn'", TextView.class);
    this.cancelButtonView = view;
    // The other four buttons repeat the same three steps, each with its own listener class. Adding
    // a button therefore means a saved-view field, a lookup here and a matching detach in unbind.
    view.setOnClickListener(new CancelOrderClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.mall_orderdetail_evaluatebtn, "field 'mallOrderdetailEvaluatebtn' and method 'onEvaluateClick'");
    target.mallOrderdetailEvaluatebtn = finder.castView(view, R.id.mall_orderdetail_evaluatebtn, "field 'mallOrderdetailEvaluatebtn'", TextView.class);
    this.evaluateButtonView = view;
    view.setOnClickListener(new EvaluateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mall_orderdetail_lookexpressbtn, "field 'mallOrderdetailLookexpressbtn' and method 'onLookexpressClick'");
    target.mallOrderdetailLookexpressbtn = finder.castView(view, R.id.mall_orderdetail_lookexpressbtn, "field 'mallOrderdetailLookexpressbtn'", TextView.class);
    this.lookExpressButtonView = view;
    view.setOnClickListener(new LookExpressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mall_orderdetail_confirmgoodbtn, "field 'mallOrderdetailConfirmgoodbtn' and method 'confirmGoodClick'");
    target.mallOrderdetailConfirmgoodbtn = finder.castView(view, R.id.mall_orderdetail_confirmgoodbtn, "field 'mallOrderdetailConfirmgoodbtn'", TextView.class);
    this.confirmGoodButtonView = view;
    view.setOnClickListener(new ConfirmGoodClickListener(this, target));
    // The bottom bar that holds all five buttons; OrderDetailSubscriber shows or hides it as a
    // whole.
    target.mallOrderdetailBottombtnrela = finder.findRequiredViewAsType(source, R.id.mall_orderdetail_bottombtnrela, "field 'mallOrderdetailBottombtnrela'", LinearLayout.class);
    target.orderdetailImg = finder.findRequiredViewAsType(source, R.id.orderdetail_img, "field 'orderdetailImg'", ImageView.class);
  }

  /**
   * Only one call is allowed: the first clears everything, and any later call throws
   * IllegalStateException because target is then null.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the null check and all the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields means the activity object keeps no references to the views once
    // unbound.
    target.titleBar = null;
    target.mallOrderdetailState = null;
    target.textDay = null;
    target.textHour = null;
    target.textHour1 = null;
    target.textMinute = null;
    target.textSecond = null;
    target.textClose = null;
    target.mallOrderdetailReceivername = null;
    target.mallOrderdetailReceivertel = null;
    target.mallOrderdetailReceiveradress = null;
    target.Shopname = null;
    target.mallOrderdetailGoodlistview = null;
    target.mallOrderdetailGoodmoney = null;
    target.mallOrderdetailGoodfreight = null;
    target.mallOrderdetailGoodvoucher = null;
    target.mallOrderdetailGoodvoucherRl = null;
    target.mallOrderdetailGoodreallypay = null;
    target.mallOrderdetailOrderno = null;
    target.mallOrderdetailOrdertim = null;
    target.mallOrderdetailOrderpaytime = null;
    target.mallOrderdetailOrdersendtime = null;
    target.finishtime = null;
    target.mallOrderdetailPaybtn = null;
    target.mallOrderdetailCancelorderbtn = null;
    target.mallOrderdetailEvaluatebtn = null;
    target.mallOrderdetailLookexpressbtn = null;
    target.mallOrderdetailConfirmgoodbtn = null;
    target.mallOrderdetailBottombtnrela = null;
    target.orderdetailImg = null;

    // The listeners were built with this binder and the activity, so they are detached before the
    // saved button views are dropped.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    evaluateButtonView.setOnClickListener(null);
    evaluateButtonView = null;
    lookExpressButtonView.setOnClickListener(null);
    lookExpressButtonView = null;
    confirmGoodButtonView.setOnClickListener(null);
    confirmGoodButtonView = null;

    // Clearing target last marks the binder as unbound for the check at the top of this method.
    this.target = null;
  }
}
