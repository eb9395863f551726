/*
 * Binds and releases the four view fields of an ActiesItemAdapter row holder. The constructor
 * looks up each id in source through the Finder, requiring the view to exist and to match the
 * field's type. It stores the holder so unbind can later null every field.
 */
package com.cytadex.android.adapter.act;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ActiesItemViewHolderUnbinder<T extends ActiesItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActiesItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvActName = finder.findRequiredViewAsType(source, R.id.tv_act_name, "field 'tvActName'", TextView.class);
    target.tvActExpireTime = finder.findRequiredViewAsType(source, R.id.tv_act_expire_time, "field 'tvActExpireTime'", TextView.class);
    target.tvLeftActTimes = finder.findRequiredViewAsType(source, R.id.tv_left_act_times, "field 'tvLeftActTimes'", TextView.class);
    target.llLeftActBtn = finder.findRequiredViewAsType(source, R.id.ll_left_act_btn, "field 'llLeftActBtn'", LinearLayout.class);
  }

  @Override public void unbind() {
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActName = null;
    target.tvActExpireTime = null;
    target.tvLeftActTimes = null;
    target.llLeftActBtn = null;

    target = null;
  }
}
