/*
 * Attaches the four express-info row views to the holder by id and drops them on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.cytadex.android.adapter.order;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

/**
 * This works with the ExpressinfoAdapter ViewHolder and its subclasses.
 */
public class ExpressInfoViewHolderUnbinder<T extends ExpressinfoAdapter.ViewHolder> implements Unbinder {
  protected T viewHolder;

  public ExpressInfoViewHolderUnbinder(T viewHolder, Finder finder, Object source) {
    this.viewHolder = viewHolder;

    // This view is fetched with the untyped lookup, so any View class in the layout satisfies it.
    // The other three must be an ImageView or a TextView.
    viewHolder.myExpressinfoTopline = finder.findRequiredView(source, R.id.my_expressinfo_topline, "field 'myExpressinfoTopline'");
    viewHolder.myExpressinfoStatuspoint = finder.findRequiredViewAsType(source, R.id.my_expressinfo_statuspoint, "field 'myExpressinfoStatuspoint'", ImageView.class);
    viewHolder.myExpressinfoStatus = finder.findRequiredViewAsType(source, R.id.my_expressinfo_status, "field 'myExpressinfoStatus'", TextView.class);
    viewHolder.myExpressinfoDate = finder.findRequiredViewAsType(source, R.id.my_expressinfo_date, "field 'myExpressinfoDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T viewHolder = this.viewHolder;
    // A holder that has already been released makes this throw rather than nulling the fields a
    // second time.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    viewHolder.myExpressinfoTopline = null;
    viewHolder.myExpressinfoStatuspoint = null;
    viewHolder.myExpressinfoStatus = null;
    viewHolder.myExpressinfoDate = null;

    // Dropping the holder reference last marks these bindings as cleared.
    this.viewHolder = null;
  }
}
