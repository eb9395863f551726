/*
 * Binds ShopCartFragment's view fields and button clicks in ButterKnife style. The constructor
 * looks up each view by id in source and casts it into the target's field. It also wires the edit,
 * pay and delete views to debounced listeners that all call target.onViewClicked. unbind reverses
 * all of this and may run only once per binding.
 */
package com.cytadex.android.activitys.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class ShopCartFragmentBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that and throws IllegalStateException.
   */
  protected T target;

  /**
   * These three views are kept so unbind can detach the listeners installed on them.
   */
  private View txtEditView;

  private View tvGoToPayView;

  private View txtDeleteView;

  public ShopCartFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view raises an error built from this description string; castView then checks that
    // the view is a TextView.
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onViewClicked'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    txtEditView = view;
    // The listener holds both this binding and the fragment until unbind removes it.
    view.setOnClickListener(new ShopCartEditClickListener2(this, target));
    // The remaining fields only need lookup and type checking, so no view reference is kept for
    // them.
    target.titleCar = finder.findRequiredViewAsType(source, R.id.title_car, "field 'titleCar'", RelativeLayout.class);
    target.recyclerviewShopcart = finder.findRequiredViewAsType(source, R.id.recyclerview_shopcart, "field 'recyclerviewShopcart'", RecyclerView.class);
    target.apprefreshlayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'apprefreshlayout'", AppRefreshLayout.class);
    target.allChekbox = finder.findRequiredViewAsType(source, R.id.all_chekbox, "field 'allChekbox'", ImageView.class);
    target.totalCount = finder.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    target.pvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'pvTotalPrice'", PriceView.class);
    target.linearTotalPrice = finder.findRequiredViewAsType(source, R.id.linear_totalPrice, "field 'linearTotalPrice'", LinearLayout.class);
    target.noContain = finder.findRequiredViewAsType(source, R.id.noContain, "field 'noContain'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = finder.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    tvGoToPayView = view;
    view.setOnClickListener(new ShopCartPayClickListener(this, target));
    target.linearBottomTxt = finder.findRequiredViewAsType(source, R.id.linear_bottom_txt, "field 'linearBottomTxt'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onViewClicked'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    txtDeleteView = view;
    view.setOnClickListener(new ShopCartDeleteClickListener2(this, target));
    target.relativeEditAccount = finder.findRequiredViewAsType(source, R.id.relative_edit_account, "field 'relativeEditAccount'", RelativeLayout.class);
    target.linearBottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy is checked first, so a repeated unbind fails before anything is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtEdit = null;
    target.titleCar = null;
    target.recyclerviewShopcart = null;
    target.apprefreshlayout = null;
    target.allChekbox = null;
    target.totalCount = null;
    target.pvTotalPrice = null;
    target.linearTotalPrice = null;
    target.noContain = null;
    target.tvGoToPay = null;
    target.linearBottomTxt = null;
    target.txtDelete = null;
    target.relativeEditAccount = null;
    target.linearBottom = null;

    // Listeners are removed before the references are dropped, so the views stop holding this
    // binding and the fragment.
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    tvGoToPayView.setOnClickListener(null);
    tvGoToPayView = null;
    txtDeleteView.setOnClickListener(null);
    txtDeleteView = null;

    // Cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
