/*
 * Binds the main screen's layout, pager and bottom bar into the activity. Each of the five
 * bottom-bar buttons gets its own debounced listener, and all of them call the same
 * onMenuBarItemClick with the clicked view. The buttons are stored privately, not on the activity,
 * so unbind can remove their listeners. unbind may be called only once.
 */
package com.cytadex.android.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.NoScrollViewPager;

public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View homeButton;
  private View goodsButton;
  private View shopButton;
  private View cartButton;
  private View myButton;

  public MainActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mainBottomBar = finder.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'mainBottomBar'", LinearLayout.class);
    // The buttons are needed only for clicks, so they are kept as plain views and no cast is done.
    homeButton = finder.findRequiredView(source, R.id.menu_bar_btn_home, "method 'onMenuBarItemClick'");
    // Every listener calls the same handler, so the view passed to it is the only way that handler
    // can tell the buttons apart.
    homeButton.setOnClickListener(new HomeMenuClickListener(this, target));
    goodsButton = finder.findRequiredView(source, R.id.menu_bar_btn_goods, "method 'onMenuBarItemClick'");
    goodsButton.setOnClickListener(new GoodsMenuClickListener(this, target));
    shopButton = finder.findRequiredView(source, R.id.menu_bar_btn_shop, "method 'onMenuBarItemClick'");
    shopButton.setOnClickListener(new ShopMenuClickListener(this, target));
    cartButton = finder.findRequiredView(source, R.id.menu_bar_btn_cart, "method 'onMenuBarItemClick'");
    cartButton.setOnClickListener(new CartMenuClickListener(this, target));
    myButton = finder.findRequiredView(source, R.id.menu_bar_btn_my, "method 'onMenuBarItemClick'");
    myButton.setOnClickListener(new MyMenuClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mainLayout = null;
    target.mViewPager = null;
    target.mainBottomBar = null;

    // Removing the listeners releases the activity reference that each of the five listeners
    // holds.
    homeButton.setOnClickListener(null);
    homeButton = null;
    goodsButton.setOnClickListener(null);
    goodsButton = null;
    shopButton.setOnClickListener(null);
    shopButton = null;
    cartButton.setOnClickListener(null);
    cartButton = null;
    myButton.setOnClickListener(null);
    myButton = null;

    this.target = null;
  }
}
