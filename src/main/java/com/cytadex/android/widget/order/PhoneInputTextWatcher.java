/*
 * Passes each text change of the phone field to PhoneInputView.onPhoneChange, which sets the
 * delete button's visibility; the before and after hooks do nothing. It fires for setText calls
 * made in code as well as for typing.
 */
package com.cytadex.android.widget.order;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneInputTextWatcher implements TextWatcher {
    final PhoneInputViewUnbinder unbinder;
    final PhoneInputView phoneInputView;

    PhoneInputTextWatcher(PhoneInputViewUnbinder unbinder, PhoneInputView target) {
      this.unbinder=unbinder;
      this.phoneInputView=target;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        phoneInputView.onPhoneChange(s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
