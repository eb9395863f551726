/*
 * Binds ShopHotGoodActivity's views in the ButterKnife style. The constructor finds the title bar,
 * collect icon and drag layout through the Finder, stores them on the target and routes the
 * collect icon's clicks to cellectClick. unbind clears those fields and the listener, and it can
 * run only once.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;

public class ShopHotGoodBinding<T extends ShopHotGoodActivity> implements Unbinder {
  protected T target;

  private View collectView;

  public ShopHotGoodBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.shop_goodcollect, "field 'shopGoodcollect' and method 'cellectClick'");
    target.shopGoodcollect = finder.castView(view, R.id.shop_goodcollect, "field 'shopGoodcollect'", ImageView.class);
    // The raw view is kept so that unbind can remove its click listener after the target field is
    // cleared.
    collectView = view;
    view.setOnClickListener(new ShopHotGoodCollectClick(this,target));
    target.goodsAct = finder.findRequiredViewAsType(source, R.id.goods_act, "field 'goodsAct'", DragLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.shopGoodcollect = null;
    target.goodsAct = null;

    collectView.setOnClickListener(null);
    collectView = null;

    this.target = null;
  }
}
