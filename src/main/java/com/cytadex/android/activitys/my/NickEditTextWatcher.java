/*
 * Text watcher for the nickname field. It passes each onTextChanged call, with its text, start,
 * before and count values unchanged, to NickEditActivity.onEditTextChange.
 */
package com.cytadex.android.activitys.my;

import android.text.Editable;
import android.text.TextWatcher;

class NickEditTextWatcher implements TextWatcher {
  private final NickEditActivityBinding binding;

  private final NickEditActivity target;

  NickEditTextWatcher(NickEditActivityBinding binding, NickEditActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Left empty: only the on-change callback is forwarded, so the before and after notifications do
   * nothing.
   */
  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    target.onEditTextChange(s, start, before, count);
  }
}
