/*
 * Binds the views of NewShopCartFragment's layout into the fragment's fields and gives four
 * clickable views (edit, select-all, go-to-pay, delete) debounced listeners that all call the
 * fragment's onViewClicked. Each view is looked up by id in the given source through the Finder,
 * which throws with the description string when a required view is missing or of the wrong type.
 * unbind() undoes this in reverse: it nulls the fragment's fields, removes the four listeners and
 * drops its target, so it can run only once.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.widget.PriceView;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

public class ShopCartFragmentBinder<T extends NewShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held only so unbind() can remove their listeners again.
   */
  private View viewTxtEdit;

  private View viewAllChekbox;

  private View viewGoToPay;

  private View viewTxtDelete;

  /**
   * source is what the Finder searches for the ids, for a fragment usually its root view; each
   * lookup is required.
   */
  public ShopCartFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit' and method 'onViewClicked'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'", TextView.class);
    viewTxtEdit = view;
    // Listeners give onViewClicked the clicked view, which is how the fragment tells edit,
    // select-all, pay and delete apart.
    view.setOnClickListener(new FragmentEditClickListener(this, target));
    // Here title_car is bound as a RelativeLayout, unlike the activity binder's TitleBar on
    // title_bar, so the two layouts differ.
    target.titleCar = finder.findRequiredViewAsType(source, R.id.title_car, "field 'titleCar'", RelativeLayout.class);
    target.xlistview = finder.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.apprefreshlayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'apprefreshlayout'", AppRefreshLayout.class);
    // Unlike the activity binder, the select-all image is clickable here, so it has its own
    // listener and its own field for unbind().
    view = finder.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onViewClicked'");
    target.allChekbox = finder.castView(view, R.id.all_chekbox, "field 'allChekbox'", ImageView.class);
    viewAllChekbox = view;
    view.setOnClickListener(new FragmentAllCheckClickListener(this, target));
    target.totalCount = finder.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    // Typed PriceView, so the layout must use that widget for tv_total_price or castView throws.
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", PriceView.class);
    target.linearTotalPrice = finder.findRequiredViewAsType(source, R.id.linear_totalPrice, "field 'linearTotalPrice'", LinearLayout.class);
    target.noContain = finder.findRequiredViewAsType(source, R.id.noContain, "field 'noContain'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = finder.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    viewGoToPay = view;
    view.setOnClickListener(new FragmentGoToPayClickListener(this, target));
    target.linearBottomTxt = finder.findRequiredViewAsType(source, R.id.linear_bottom_txt, "field 'linearBottomTxt'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onViewClicked'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    viewTxtDelete = view;
    view.setOnClickListener(new FragmentDeleteClickListener(this, target));
    target.relativeEditAccount = finder.findRequiredViewAsType(source, R.id.relative_edit_account, "field 'relativeEditAccount'", RelativeLayout.class);
    target.linearBottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after they are torn down.
    target.txtEdit = null;
    target.titleCar = null;
    target.xlistview = null;
    target.apprefreshlayout = null;
    target.allChekbox = null;
    target.totalCount = null;
    target.tvTotalPrice = null;
    target.linearTotalPrice = null;
    target.noContain = null;
    target.tvGoToPay = null;
    target.linearBottomTxt = null;
    target.txtDelete = null;
    target.relativeEditAccount = null;
    target.linearBottom = null;

    // Each listener holds the fragment, so it is taken off its view before the view reference is
    // dropped, and later clicks can't reach the fragment.
    viewTxtEdit.setOnClickListener(null);
    viewTxtEdit = null;
    viewAllChekbox.setOnClickListener(null);
    viewAllChekbox = null;
    viewGoToPay.setOnClickListener(null);
    viewGoToPay = null;
    viewTxtDelete.setOnClickListener(null);
    viewTxtDelete = null;

    // Cleared last, which arms the check at the top against a repeat call.
    this.target = null;
  }
}
