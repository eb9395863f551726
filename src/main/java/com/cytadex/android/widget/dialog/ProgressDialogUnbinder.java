/*
 * Looks up the progress dialog's image and status text by id and stores them in the target's
 * fields. unbind clears those fields, and throws if the bindings were already cleared.
 */
package com.cytadex.android.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ProgressDialogUnbinder<T extends ProgressDialog> implements Unbinder {
  protected T target;

  public ProgressDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProgressImg = finder.findRequiredViewAsType(source, R.id.iv_progress_img, "field 'ivProgressImg'", ImageView.class);
    target.tvProgressState = finder.findRequiredViewAsType(source, R.id.tv_progress_state, "field 'tvProgressState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProgressImg = null;
    target.tvProgressState = null;

    this.target = null;
  }
}
