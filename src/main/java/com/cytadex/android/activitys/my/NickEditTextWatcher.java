package com.cytadex.android.activitys.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards only onTextChanged to the activity with unchanged arguments. The before and after
 * callbacks do nothing.
 */
class NickEditTextWatcher implements TextWatcher {
  private final NickEditActivityBinding binding;

  private final NickEditActivity target;

  NickEditTextWatcher(NickEditActivityBinding binding, NickEditActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void afterTextChanged(Editable p0) {
  }

  @Override
  public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
  }

  @Override
  public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    target.onEditTextChange(p0, p1, p2, p3);
  }
}
