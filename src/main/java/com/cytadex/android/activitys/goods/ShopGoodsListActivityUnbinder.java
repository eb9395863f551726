/*
 * Binds the views of a ShopGoodsListActivity into its fields, then clears them again. The
 * constructor looks up each required view in source through the Finder and writes it into the
 * target. The to-top button also gets a debounced click listener that calls the activity's
 * jumpToTop(). unbind() reverses all of this, and it can run only once per binder.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.ShopGoodTypeNewSelectorButtonNew;
import com.cytadex.components.titlebar.TitleBar;

public class ShopGoodsListActivityUnbinder<T extends ShopGoodsListActivity> implements Unbinder {
  protected T target;

  private View toTopView;

  public ShopGoodsListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.selectorBtnSales = finder.findRequiredViewAsType(source, R.id.selector_btn_sales, "field 'selectorBtnSales'", SelectorTextButton.class);
    target.selectorBtnPrice = finder.findRequiredViewAsType(source, R.id.selector_btn_price, "field 'selectorBtnPrice'", SelectorTextButton.class);
    target.selectorBtnNew = finder.findRequiredViewAsType(source, R.id.selector_btn_new, "field 'selectorBtnNew'", SelectorTextButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.shopGoodsListView = finder.findRequiredViewAsType(source, R.id.shop_goods_list_view, "field 'shopGoodsListView'", PullToRefreshListView.class);
    // The button is kept as a plain View in a field so that unbind() can remove the click listener
    // set below; the cast copy goes into the target's field.
    toTopView = finder.findRequiredView(source, R.id.shop_good_btn_to_top, "field 'shopGoodBtnToTop' and method 'jumpToTop'");
    target.shopGoodBtnToTop = finder.castView(toTopView, R.id.shop_good_btn_to_top, "field 'shopGoodBtnToTop'", ImageView.class);
    toTopView.setOnClickListener(new ShopGoodsListTopClickListener(this,target));
    target.selectorBtnType = finder.findRequiredViewAsType(source, R.id.selector_btn_type, "field 'selectorBtnType'", ShopGoodTypeNewSelectorButtonNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectorBtnSales = null;
    target.selectorBtnPrice = null;
    target.selectorBtnNew = null;
    target.titleBar = null;
    target.shopGoodsListView = null;
    target.shopGoodBtnToTop = null;
    target.selectorBtnType = null;

    // Detaching the listener drops the view's hold on the listener, which references both this
    // binder and the target.
    toTopView.setOnClickListener(null);
    toTopView = null;

    this.target = null;
  }
}
