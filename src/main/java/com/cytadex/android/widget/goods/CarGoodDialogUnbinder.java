/*
 * Assigns a CarGoodDialog's view fields from views found by resource id in a source and attaches
 * debounced click handlers to the cancel button and the main layout; unbind undoes all of it.
 * Every lookup goes through the ButterKnife Finder, which throws if a required view is missing, so
 * the layout must hold each listed id. The two clicked views are kept in private fields so that
 * unbind can detach their listeners. unbind works once: it nulls the target, so a second call
 * throws.
 */
package com.cytadex.android.widget.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumberView;

public class CarGoodDialogUnbinder<T extends CarGoodDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the cancel listener; it is set once, in the constructor.
   */
  private View cancelView;

  private View outsideView;

  public CarGoodDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mallgoodsNormsDialogImage = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_image, "field 'mallgoodsNormsDialogImage'", ImageView.class);
    target.mallgoodsNormsDialogGoodname = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_goodname, "field 'mallgoodsNormsDialogGoodname'", TextView.class);
    // The cancel button is fetched as a plain View first, so the same instance fills the typed
    // field, is remembered for unbind and receives the click listener.
    view = finder.findRequiredView(source, R.id.mallgoods_norms_dialog_cancelbtn, "field 'mallgoodsNormsDialogCancelbtn' and method 'onCancelbtn'");
    target.mallgoodsNormsDialogCancelbtn = finder.castView(view, R.id.mallgoods_norms_dialog_cancelbtn, "field 'mallgoodsNormsDialogCancelbtn'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new CancelButtonListener(this,target));
    target.mallgoodsBuyDialogNumber = finder.findRequiredViewAsType(source, R.id.mallgoods_buy_dialog_number, "field 'mallgoodsBuyDialogNumber'", NumberView.class);
    // The main layout follows the same pattern, and its taps reach onOutMainLayout through
    // OutsideClickListener.
    view = finder.findRequiredView(source, R.id.mall_main_layout, "field 'mallMainLayout' and method 'onOutMainLayout'");
    target.mallMainLayout = finder.castView(view, R.id.mall_main_layout, "field 'mallMainLayout'", RelativeLayout.class);
    outsideView =view;
    view.setOnClickListener(new OutsideClickListener(this,target));
    target.MallgoodSpec = finder.findRequiredViewAsType(source, R.id.mallgoods_specifications, "field 'MallgoodSpec'", GoodSpecLinearLayout.class);
    target.skuName = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_goodsku, "field 'skuName'", TextView.class);
    target.skuPrice = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_price, "field 'skuPrice'", TextView.class);
    target.skuVouchers = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_vouchers, "field 'skuVouchers'", TextView.class);
    target.mallgoodsNormsDialogConfirmbtn = finder.findRequiredViewAsType(source, R.id.mallgoods_norms_dialog_confirmbtn, "field 'mallgoodsNormsDialogConfirmbtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here happens before the cleared cancelView
    // could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallgoodsNormsDialogImage = null;
    target.mallgoodsNormsDialogGoodname = null;
    target.mallgoodsNormsDialogCancelbtn = null;
    target.mallgoodsBuyDialogNumber = null;
    target.mallMainLayout = null;
    target.MallgoodSpec = null;
    target.skuName = null;
    target.skuPrice = null;
    target.skuVouchers = null;
    target.mallgoodsNormsDialogConfirmbtn = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    outsideView.setOnClickListener(null);
    outsideView = null;

    this.target = null;
  }
}
