/*
 * Finds the goods web view in the given source and assigns it to the second fragment's field.
 * unbind clears that field and drops the target reference.
 */
package com.cytadex.android.views.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CustWebView;

public class RedPackageInfoSecondFraBinder<T extends RedPackageInfoSecondFra> implements Unbinder {
  protected T target;

  public RedPackageInfoSecondFraBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.shopGoodsWebView = finder.findRequiredViewAsType(source, R.id.shop_goods_web_view, "field 'shopGoodsWebView'", CustWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopGoodsWebView = null;

    this.target = null;
  }
}
