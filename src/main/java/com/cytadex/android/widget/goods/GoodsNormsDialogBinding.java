/*
 * Binds a MallGoodsNormsDialog's view fields to views found through a ButterKnife Finder, wires
 * two click listeners, and undoes both in unbind. Every lookup is required, so the constructor
 * must run when the source hierarchy holds all the listed ids. Two views that carry listeners are
 * kept here so unbind can detach them. After unbind the target is dropped and the binding cannot
 * be used again.
 */
package com.cytadex.android.widget.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.FlowLayout;
import com.cytadex.components.widget.NumberView;

public class GoodsNormsDialogBinding<T extends MallGoodsNormsDialog> implements Unbinder {
  protected T target;

  /**
   * The outlayout view, held only so unbind can remove the listener set in the constructor.
   */
  private View cancelButtonView;

  /**
   * The mall_main_layout view, kept for the same reason as cancelButtonView.
   */
  private View mainLayoutView;

  public GoodsNormsDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the message names the quoted field. Fields assigned before the failing lookup stay set on
    // target.
    target.mallgoodsNormsDialogImage = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_image, "field 'mallgoodsNormsDialogImage'", ImageView.class);
    target.mallgoodsNormsDialogGoodname = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_goodname, "field 'mallgoodsNormsDialogGoodname'", TextView.class);
    target.mallgoodsNormsDialogCancelbtn = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_cancelbtn, "field 'mallgoodsNormsDialogCancelbtn'", ImageView.class);
    // The outlayout view has no field on the target; it is looked up only to receive a click
    // listener that calls onOutMainLayout.
    view = finder.findRequiredView(source, R.id.mallgoods_norms_dialog_outlayout, "method 'onOutMainLayout'");
    cancelButtonView = view;
    view.setOnClickListener(new CancelButtonClickListener(this, target));
    target.mallgoodsBuyDialogNumber = finder.findRequiredViewAsType(source, R.id.mallgoods_buy_dialog_number, "field 'mallgoodsBuyDialogNumber'", NumberView.class);
    target.mallgoodsNormsDialogConfirmbtn = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_confirmbtn, "field 'mallgoodsNormsDialogConfirmbtn'", Button.class);
    // mall_main_layout is used twice: it is found as a plain View, cast to RelativeLayout for the
    // field, and given its own listener that also calls onOutMainLayout.
    view = finder.findRequiredView(source, R.id.mall_main_layout, "field 'mallMainLayout' and method 'onOutMainLayout'");
    target.mallMainLayout = finder.castView(view, R.id.mall_main_layout, "field 'mallMainLayout'", RelativeLayout.class);
    mainLayoutView = view;
    view.setOnClickListener(new MainLayoutClickListener(this, target));
    target.mallgoodSpec = finder.findRequiredViewAsType(source, R.id.mallgoods_specifications, "field 'mallgoodSpec'", GoodSpecLinearLayout.class);
    target.linearBottom = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_linearbottom, "field 'linearBottom'", LinearLayout.class);
    target.addcarBtn = finder.findRequiredViewAsType(source, R.id.mallgood_norms_addshopcarbtn, "field 'addcarBtn'", TextView.class);
    target.buyBtn = finder.findRequiredViewAsType(source, R.id.mallgood_norms_buybtn, "field 'buyBtn'", TextView.class);
    target.skuName = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_goodsku, "field 'skuName'", TextView.class);
    target.skuPrice = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_price, "field 'skuPrice'", TextView.class);
    target.skuVouchers = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_vouchers, "field 'skuVouchers'", TextView.class);
    target.priceFlowlayout = finder.findRequiredViewAsType(source, R.id.price_flowlayout, "field 'priceFlowlayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends here, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallgoodsNormsDialogImage = null;
    target.mallgoodsNormsDialogGoodname = null;
    target.mallgoodsNormsDialogCancelbtn = null;
    target.mallgoodsBuyDialogNumber = null;
    target.mallgoodsNormsDialogConfirmbtn = null;
    target.mallMainLayout = null;
    target.mallgoodSpec = null;
    target.linearBottom = null;
    target.addcarBtn = null;
    target.buyBtn = null;
    target.skuName = null;
    target.skuPrice = null;
    target.skuVouchers = null;
    target.priceFlowlayout = null;

    // Clearing the listeners drops the views' references to the listener objects, which hold this
    // binding and the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;

    this.target = null;
  }
}
