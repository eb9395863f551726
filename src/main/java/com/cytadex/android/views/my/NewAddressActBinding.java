/*
 * Binds the new address form of NewAddressAct. It stores the required views in the activity's
 * fields and attaches debounced click listeners to the region, street and save buttons. All three
 * listeners call the same activity method, setOnClick, with the clicked view. unbind nulls the
 * fields and detaches the listeners, and it works once per binding. The button references are kept
 * here only so that unbind can detach them.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class NewAddressActBinding<T extends NewAddressAct> implements Unbinder {
  protected T target;

  private View regionButton;

  private View streetButton;

  private View saveButton;

  public NewAddressActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each button lookup. The button views serve only as click sources and
    // are not stored in the activity.
    View view;
    // Every lookup throws if its id is absent or has another type, so the layout must provide all
    // of these views.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editReceiver = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_receiver, "field 'editReceiver'", ClearEditText.class);
    target.editMobile = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_mobile, "field 'editMobile'", EditText.class);
    target.textRegion = finder.findRequiredViewAsType(source, R.id.shipping_address_text_region, "field 'textRegion'", TextView.class);
    target.textStreet = finder.findRequiredViewAsType(source, R.id.shipping_address_text_street, "field 'textStreet'", TextView.class);
    target.editDetailedAddress = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_detailed_address, "field 'editDetailedAddress'", EditText.class);
    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.editRegion = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_region, "field 'editRegion'", TextView.class);
    target.editStreet = finder.findRequiredViewAsType(source, R.id.shipping_address_edit_street, "field 'editStreet'", TextView.class);
    target.switchButton = finder.findRequiredViewAsType(source, R.id.switchbutton_default_adress, "field 'switchButton'", SwitchButton.class);
    target.llSetDefalutZone = finder.findRequiredViewAsType(source, R.id.ll_set_default_zone, "field 'llSetDefalutZone'", LinearLayout.class);
    // Since region, street and save all reach setOnClick, the clicked view passed to it is what
    // separates the three.
    view = finder.findRequiredView(source, R.id.shipping_address_btn_region, "method 'setOnClick'");
    regionButton = view;
    view.setOnClickListener(new NewAddressRegionClick(this,target));
    view = finder.findRequiredView(source, R.id.shipping_address_btn_street, "method 'setOnClick'");
    streetButton = view;
    view.setOnClickListener(new NewAddressStreetClick(this,target));
    view = finder.findRequiredView(source, R.id.shipping_address_btn_save, "method 'setOnClick'");
    saveButton = view;
    view.setOnClickListener(new NewAddressSaveClick(this,target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editReceiver = null;
    target.editMobile = null;
    target.textRegion = null;
    target.textStreet = null;
    target.editDetailedAddress = null;
    target.checkbox = null;
    target.editRegion = null;
    target.editStreet = null;
    target.switchButton = null;
    target.llSetDefalutZone = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // binding or the activity.
    regionButton.setOnClickListener(null);
    regionButton = null;
    streetButton.setOnClickListener(null);
    streetButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;

    this.target = null;
  }
}
