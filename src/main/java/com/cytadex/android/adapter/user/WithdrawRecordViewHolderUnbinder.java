/*
 * Connects the four views of a WithdrawRecordAdapter.ViewHolder row, the main layout and the cash,
 * time and state texts, to its fields with Butter Knife. unbind later nulls them and the holder,
 * and throws if it is called again.
 */
package com.cytadex.android.adapter.user;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class WithdrawRecordViewHolderUnbinder<T extends WithdrawRecordAdapter.ViewHolder> implements Unbinder {
  protected T holder;

  /**
   * Each lookup throws IllegalStateException if its id is not found in source or the view has
   * another type.
   */
  public WithdrawRecordViewHolderUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

    holder.rlMain = finder.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    holder.textCash = finder.findRequiredViewAsType(source, R.id.text_cash, "field 'textCash'", TextView.class);
    holder.textTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    holder.textState = finder.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
  }

  /**
   * The null check is what makes a second unbind fail instead of silently doing nothing.
   */
  @Override public void unbind() {
    T holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.rlMain = null;
    holder.textCash = null;
    holder.textTime = null;
    holder.textState = null;

    // Cleared last, after every field has been released.
    this.holder = null;
  }
}
