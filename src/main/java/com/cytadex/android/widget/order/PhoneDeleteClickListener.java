/*
 * Forwards a tap on the delete button to PhoneInputView.onBtnDeleteClick, which empties the phone
 * field. The debouncing base class decides whether doClick runs.
 */
package com.cytadex.android.widget.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneDeleteClickListener extends DebouncingOnClickListener {
    final PhoneInputViewUnbinder unbinder;
    final PhoneInputView phoneInputView;

    PhoneDeleteClickListener(PhoneInputViewUnbinder unbinder, PhoneInputView target) {
      this.unbinder=unbinder;
      this.phoneInputView=target;
    }
    @Override
    public void doClick(View view) {
        phoneInputView.onBtnDeleteClick(view);
    }
}
