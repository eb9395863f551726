/*
 * Finds the order button in the confirmation layout and attaches a GoOrderClickListener that calls
 * the adapter's goOrder.
 */
package com.cytadex.android.adapter.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallOrderGoButtonBinder<T extends MallOrderGoodListviewAdapter> implements Unbinder {
  protected T target;

  private View goOrderView;

  public MallOrderGoButtonBinder(final T target, Finder finder, Object source) {
    this.target = target;

    goOrderView = finder.findRequiredView(source, R.id.mall_confirmorder_btn_order, "method 'goOrder'");
    goOrderView.setOnClickListener(new GoOrderClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Unbind removes the click listener so the button no longer references the adapter; a second
    // call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    goOrderView.setOnClickListener(null);
    goOrderView = null;

    target = null;
  }
}
