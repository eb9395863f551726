/*
 * Binds and releases the name, time and memo TextViews of a ReturnGoodsLogAdapter row holder. The
 * constructor requires each id to resolve to a TextView in source. unbind nulls the three fields
 * and the stored holder, and throws IllegalStateException if called again.
 */
package com.cytadex.android.adapter.goods;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ReturnGoodsLogViewHolderUnbinder<T extends ReturnGoodsLogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReturnGoodsLogViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.textName = finder.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textMemo = finder.findRequiredViewAsType(source, R.id.text_Memo, "field 'textMemo'", TextView.class);
  }

  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textName = null;
    target.textTime = null;
    target.textMemo = null;

    target = null;
  }
}
