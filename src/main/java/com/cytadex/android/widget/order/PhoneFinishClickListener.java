/*
 * Forwards a tap on the finish button to PhoneInputView.onBtnFinishClick, which toggles edit mode.
 * The debouncing base class decides whether doClick runs.
 */
package com.cytadex.android.widget.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneFinishClickListener extends DebouncingOnClickListener {
    final PhoneInputViewUnbinder unbinder;
    final PhoneInputView phoneInputView;

    PhoneFinishClickListener(PhoneInputViewUnbinder unbinder, PhoneInputView target) {
      this.unbinder=unbinder;
      this.phoneInputView=target;
    }
    @Override
    public void doClick(View view) {
        phoneInputView.onBtnFinishClick(view);
    }
}
