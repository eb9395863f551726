/*
 * Binds the order confirmation activity's views to its fields and wires two click handlers. The
 * constructor fills nine fields from required views. For the select-address and empty-address
 * panels it also keeps the raw view and sets a debouncing listener that calls the activity's
 * handler. unbind must follow construction exactly once: it nulls every field, detaches both
 * listeners and drops the target, and a repeated call throws IllegalStateException.
 */
package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.PriceView;

public class OrderConfirmActivityBinder<T extends XMallOrderConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The raw view is kept here so unbind can remove its click listener after the activity's field
   * has been nulled.
   */
  private View selectAddressView;

  private View emptyAddressView;

  public OrderConfirmActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mallConfirmorderUname = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_uname, "field 'mallConfirmorderUname'", TextView.class);
    target.mallConfirmorderUtelphone = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_utelphone, "field 'mallConfirmorderUtelphone'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the uncast
    // View is also needed for the listener. The description names both the field and the method,
    // for the lookup's failure message.
    view = finder.findRequiredView(source, R.id.mall_confirmorder_selectadress, "field 'mallConfirmorderSelectadress' and method 'onSelectAddressClick'");
    target.mallConfirmorderSelectadress = finder.castView(view, R.id.mall_confirmorder_selectadress, "field 'mallConfirmorderSelectadress'", RelativeLayout.class);
    selectAddressView = view;
    view.setOnClickListener(new SelectAddressClickListener2(this, target));
    target.mallConfirmorderAdress = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_adress, "field 'mallConfirmorderAdress'", TextView.class);
    target.mallConfirmorderConfirmbtn = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_confirmbtn, "field 'mallConfirmorderConfirmbtn'", TextView.class);
    target.mallConfirmorderBottomTotalpay = finder.findRequiredViewAsType(source, R.id.mall_confirmorder_bottom_totalpay, "field 'mallConfirmorderBottomTotalpay'", PriceView.class);
    view = finder.findRequiredView(source, R.id.mall_confirmorder_emptyadressbtn, "field 'emptyadressbtn' and method 'onEmptyAddressClick'");
    target.emptyadressbtn = finder.castView(view, R.id.mall_confirmorder_emptyadressbtn, "field 'emptyadressbtn'", RelativeLayout.class);
    emptyAddressView = view;
    view.setOnClickListener(new EmptyAddressClickListener2(this, target));
    target.listView = finder.findRequiredViewAsType(source, R.id.order_form_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mallConfirmorderUname = null;
    target.mallConfirmorderUtelphone = null;
    target.mallConfirmorderSelectadress = null;
    target.mallConfirmorderAdress = null;
    target.mallConfirmorderConfirmbtn = null;
    target.mallConfirmorderBottomTotalpay = null;
    target.emptyadressbtn = null;
    target.listView = null;

    // The listeners are detached through these separately kept references. A listener left set
    // would keep the activity reachable from the view.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    emptyAddressView.setOnClickListener(null);
    emptyAddressView = null;

    this.target = null;
  }
}
