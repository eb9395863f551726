/*
 * Binds a PhoneInputView to its views and handlers, and undoes both. The constructor finds each
 * required view, assigns the target's fields, attaches a text watcher to the edit field and
 * attaches debounced click listeners to the delete and finish buttons. It keeps those three views
 * and the watcher so unbind can detach exactly what it attached before clearing the fields. A
 * second unbind throws because target is already null.
 */
package com.cytadex.android.widget.order;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class PhoneInputViewUnbinder<T extends PhoneInputView> implements Unbinder {
  protected T target;

  private View phoneInputTextView;

  private TextWatcher phoneInputTextWatcher;

  private View btnDeleteView;

  private View btnFinishView;

  public PhoneInputViewUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.phone_input_text, "field 'phoneInputText' and method 'onPhoneChange'");
    target.phoneInputText = finder.castView(view, R.id.phone_input_text, "field 'phoneInputText'", EditText.class);
    phoneInputTextView = view;
    // The watcher instance is stored because removeTextChangedListener needs the same object.
    phoneInputTextWatcher = new PhoneInputTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(phoneInputTextWatcher);
    view = finder.findRequiredView(source, R.id.phone_input_btn_delete, "field 'phoneInputBtnDelete' and method 'onBtnDeleteClick'");
    target.phoneInputBtnDelete = finder.castView(view, R.id.phone_input_btn_delete, "field 'phoneInputBtnDelete'", ImageView.class);
    btnDeleteView = view;
    view.setOnClickListener(new PhoneDeleteClickListener(this, target));
    target.phoneInputPhone = finder.findRequiredViewAsType(source, R.id.phone_input_phone, "field 'phoneInputPhone'", TextView.class);
    target.phoneInputPhoneLayout = finder.findRequiredViewAsType(source, R.id.phone_input_phone_layout, "field 'phoneInputPhoneLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.phone_input_btn_finish, "field 'btnFinish' and method 'onBtnFinishClick'");
    target.btnFinish = finder.castView(view, R.id.phone_input_btn_finish, "field 'btnFinish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new PhoneFinishClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneInputText = null;
    target.phoneInputBtnDelete = null;
    target.phoneInputPhone = null;
    target.phoneInputPhoneLayout = null;
    target.btnFinish = null;

    ((TextView) phoneInputTextView).removeTextChangedListener(phoneInputTextWatcher);
    // Both references are dropped only after the removal above, which needs them.
    phoneInputTextWatcher = null;
    phoneInputTextView = null;
    // Clearing the click listeners stops taps from reaching a target whose fields are now null.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    this.target = null;
  }
}
