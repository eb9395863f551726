/*
 * Butter Knife style view binding for ShopApplyActivity. The constructor looks up each view by id
 * and stores it in the activity's fields. It also gives three views debounced click listeners,
 * which call addPhotoClick, onMapClickListener and onEnterClick on the activity. unbind may run
 * only once: it nulls the fields and detaches the listeners. Until then, the views keep the
 * activity reachable through those listeners.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

/**
 * T lets a subclass of ShopApplyActivity be bound with the same field set.
 */
public class ShopApplyBinding<T extends ShopApplyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove listeners that point back to the
   * activity.
   */
  private View businessLicenseView;

  private View mapGpsView;

  private View enterView;

  /**
   * Each findRequired lookup throws when its id is absent from source, and the quoted field name
   * goes into the error text, so the layout must contain every id used here.
   */
  public ShopApplyBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.spinnerSelectBusiness = finder.findRequiredViewAsType(source, R.id.spinner_select_business, "field 'spinnerSelectBusiness'", Spinner.class);
    target.rlSelectBusiness = finder.findRequiredViewAsType(source, R.id.rl_select_business, "field 'rlSelectBusiness'", LinearLayout.class);
    target.shopApplyName = finder.findRequiredViewAsType(source, R.id.shop_apply_name, "field 'shopApplyName'", EditText.class);
    target.shopApplyTypeRoot = finder.findRequiredViewAsType(source, R.id.shop_apply_type_root, "field 'shopApplyTypeRoot'", Spinner.class);
    target.shopApplyTypeChild = finder.findRequiredViewAsType(source, R.id.shop_apply_type_child, "field 'shopApplyTypeChild'", Spinner.class);
    target.shopApplyCity1 = finder.findRequiredViewAsType(source, R.id.shop_apply_city_1, "field 'shopApplyCity1'", Spinner.class);
    target.shopApplyCity2 = finder.findRequiredViewAsType(source, R.id.shop_apply_city_2, "field 'shopApplyCity2'", Spinner.class);
    target.shopApplyCity3 = finder.findRequiredViewAsType(source, R.id.shop_apply_city_3, "field 'shopApplyCity3'", Spinner.class);
    target.shopApplyAddress = finder.findRequiredViewAsType(source, R.id.shop_apply_address, "field 'shopApplyAddress'", EditText.class);
    target.shopApplyLinkName = finder.findRequiredViewAsType(source, R.id.shop_apply_link_name, "field 'shopApplyLinkName'", EditText.class);
    target.shopApplyPhone = finder.findRequiredViewAsType(source, R.id.shop_apply_phone, "field 'shopApplyPhone'", EditText.class);
    // Looked up untyped first because the same view is cast into shopBusinessLicense and also used
    // as the click target.
    view = finder.findRequiredView(source, R.id.shop_business_license, "field 'shopBusinessLicense' and method 'addPhotoClick'");
    target.shopBusinessLicense = finder.castView(view, R.id.shop_business_license, "field 'shopBusinessLicense'", TextView.class);
    businessLicenseView = view;
    view.setOnClickListener(new ShopApplyPhotoClickListener(this, target));
    target.shopApplyCode = finder.findRequiredViewAsType(source, R.id.shop_apply_code, "field 'shopApplyCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.shop_apply_gps, "field 'btnMapGps' and method 'onMapClickListener'");
    target.btnMapGps = finder.castView(view, R.id.shop_apply_gps, "field 'btnMapGps'", TextView.class);
    mapGpsView = view;
    view.setOnClickListener(new ShopApplyMapClickListener(this, target));
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.shopApplyCodeLl = finder.findRequiredViewAsType(source, R.id.shop_apply_code_ll, "field 'shopApplyCodeLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.shop_apply_btn_enter, "field 'shopApplyBtnEnter' and method 'onEnterClick'");
    target.shopApplyBtnEnter = finder.castView(view, R.id.shop_apply_btn_enter, "field 'shopApplyBtnEnter'", Button.class);
    enterView = view;
    view.setOnClickListener(new ShopApplyEnterClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinnerSelectBusiness = null;
    target.rlSelectBusiness = null;
    target.shopApplyName = null;
    target.shopApplyTypeRoot = null;
    target.shopApplyTypeChild = null;
    target.shopApplyCity1 = null;
    target.shopApplyCity2 = null;
    target.shopApplyCity3 = null;
    target.shopApplyAddress = null;
    target.shopApplyLinkName = null;
    target.shopApplyPhone = null;
    target.shopBusinessLicense = null;
    target.shopApplyCode = null;
    target.btnMapGps = null;
    target.titleBar = null;
    target.shopApplyCodeLl = null;
    target.shopApplyBtnEnter = null;

    // Removing each listener drops the listener object, which holds both this binding and the
    // activity.
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    mapGpsView.setOnClickListener(null);
    mapGpsView = null;
    enterView.setOnClickListener(null);
    enterView = null;

    // Marks the binding as cleared, so a later unbind hits the guard above.
    this.target = null;
  }
}
