/*
 * Binds the address editing views of ModifyAddressAct into its fields and wires three click
 * targets: the save button and the region and street pickers. All three forward to the activity's
 * single setOnClick method, passing the clicked view as its argument. unbind nulls every bound
 * field, detaches the three listeners and clears target; any further unbind throws
 * IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class ModifyAddressActBinding<T extends ModifyAddressAct> implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  protected T target;

  /**
   * Only the views that carry listeners are held, so unbind can detach them.
   */
  private View btnSaveView;

  private View regionView;

  private View streetView;

  public ModifyAddressActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The receiver field is bound as ClearEditText, a type from this same package, so the layout
    // must use that widget or the typed lookup fails.
    target.editReceiver = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_receiver, "field 'editReceiver'", ClearEditText.class);
    target.editMobile = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_mobile, "field 'editMobile'", EditText.class);
    target.textRegion = finder.findRequiredViewAsType(source, R.id.shipping_address_text_region, "field 'textRegion'", TextView.class);
    target.textStreet = finder.findRequiredViewAsType(source, R.id.shipping_address_text_street, "field 'textStreet'", TextView.class);
    target.editDetailedAddress = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_detailed_address, "field 'editDetailedAddress'", EditText.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.shipping_address_btn_save, "field 'btnSave' and method 'setOnClick'");
    // btnSave is both a target field and a listener holder, so the found view is cast separately
    // and also kept in btnSaveView.
    target.btnSave = finder.castView(view, R.id.shipping_address_btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new SaveAddressClickListener(this, target));
    // Both are bound as TextView, so the target's fields must be TextView or a supertype of it.
    target.editRegion = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_region, "field 'editRegion'", TextView.class);
    target.editStreet = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_street, "field 'editStreet'", TextView.class);
    // The switch comes from the kyleduo SwitchButton library; the layout widget must be that type
    // or the lookup fails.
    target.switchButton = finder.findRequiredViewAsType(source, R.id.switchbutton_default_adress, "field 'switchButton'", SwitchButton.class);
    target.tvDeleteAdressBtn = finder.findRequiredViewAsType(source, R.id.tv_delete_adress_btn, "field 'tvDeleteAdressBtn'", TextView.class);
    target.llSwitchZone = finder.findRequiredViewAsType(source, R.id.ll_switchBtn_zone, "field 'llSwitchZone'", LinearLayout.class);
    // The region and street buttons get listeners but no fields on the target, so their views live
    // only in this binding.
    view = finder.findRequiredView(source, R.id.shipping_address_btn_region, "method 'setOnClick'");
    regionView = view;
    view.setOnClickListener(new RegionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.shipping_address_btn_street, "method 'setOnClick'");
    streetView = view;
    view.setOnClickListener(new StreetClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editReceiver = null;
    target.editMobile = null;
    target.textRegion = null;
    target.textStreet = null;
    target.editDetailedAddress = null;
    target.checkbox = null;
    target.btnSave = null;
    target.editRegion = null;
    target.editStreet = null;
    target.switchButton = null;
    target.tvDeleteAdressBtn = null;
    target.llSwitchZone = null;

    // Each listener object holds this binding and the target; detaching it drops that reference
    // from the view.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    streetView.setOnClickListener(null);
    streetView = null;

    this.target = null;
  }
}
