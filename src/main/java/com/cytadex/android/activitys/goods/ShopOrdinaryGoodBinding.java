/*
 * Binds ShopOrdinaryGoodActivity's views in the ButterKnife style. The constructor looks up the
 * main layout, drag layout, collect icon and label, add and buy buttons and title bar through the
 * Finder and assigns them to the target. It then gives the collect, add and buy views debounced
 * click handlers. unbind reverses this by clearing each field and listener, and it throws if
 * called twice.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;

public class ShopOrdinaryGoodBinding<T extends ShopOrdinaryGoodActivity> implements Unbinder {
  protected T target;

  private View collectView;

  private View addView;

  private View buyView;

  /**
   * Each findRequired call throws at once if its view is absent, so a layout missing any of these
   * ids fails binding instead of leaving a null field.
   */
  public ShopOrdinaryGoodBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.mDragLayout = finder.findRequiredViewAsType(source, R.id.shop_goods_drag_layout, "field 'mDragLayout'", DragLayout.class);
    // One local variable is reused for the three clickable views, and each is saved in its own
    // field before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.shop_good_collect, "field 'goodCollect' and method 'onShopGoodCollect'");
    target.goodCollect = finder.castView(view, R.id.shop_good_collect, "field 'goodCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new OrdinaryCollectClick(this,target));
    target.collectText = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_collect_text, "field 'collectText'", TextView.class);
    view = finder.findRequiredView(source, R.id.shop_goods_adding, "field 'shopAdding' and method 'onBtnAddClick'");
    target.shopAdding = finder.castView(view, R.id.shop_goods_adding, "field 'shopAdding'", TextView.class);
    addView = view;
    view.setOnClickListener(new OrdinaryAddClick(this,target));
    view = finder.findRequiredView(source, R.id.shop_goods_btn_buy, "field 'buyBtn' and method 'onBtnBuyClick'");
    target.buyBtn = finder.castView(view, R.id.shop_goods_btn_buy, "field 'buyBtn'", TextView.class);
    buyView = view;
    view.setOnClickListener(new OrdinaryBuyClick(this,target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.mDragLayout = null;
    target.goodCollect = null;
    target.collectText = null;
    target.shopAdding = null;
    target.buyBtn = null;
    target.title_bar = null;

    // Listeners are removed through the saved views because the target fields were set to null
    // just above.
    collectView.setOnClickListener(null);
    collectView = null;
    addView.setOnClickListener(null);
    addView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
