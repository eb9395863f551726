/*
 * Assigns and clears the dialog's three bound view fields. The constructor looks up each view by
 * id in source and casts it to the field's type. unbind nulls those fields and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.cytadex.android.views.mall.wieght;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ProductExplainDialogUnbinder<T extends ProductExplainDialog> implements Unbinder {
  protected T target;

  public ProductExplainDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The "required" lookup means a missing id fails here, naming the field in the message.
    target.textViewIkown = finder.findRequiredViewAsType(source, R.id.explain_product_ikonw, "field 'textViewIkown'", TextView.class);
    target.imgViewClose = finder.findRequiredViewAsType(source, R.id.img_close, "field 'imgViewClose'", ImageView.class);
    target.explainList = finder.findRequiredViewAsType(source, R.id.explain_item_rl, "field 'explainList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewIkown = null;
    target.imgViewClose = null;
    target.explainList = null;

    this.target = null;
  }
}
