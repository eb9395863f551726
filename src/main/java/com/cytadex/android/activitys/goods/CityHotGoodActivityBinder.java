/*
 * Binds the views of a CityHotGoodActivity layout into the activity's fields and connects
 * home_btn_to_top to the activity's jumpToTop through a debounced listener. The constructor does
 * every lookup against source through the Finder. unbind must then run exactly once to null those
 * fields and detach the listener; a second call throws.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.BussSelectorButton;
import com.cytadex.android.widget.selecter.ShopTypeSelectButton;
import com.cytadex.android.widget.selecter.SortSelectorButton;
import com.cytadex.components.titlebar.TitleBar;

public class CityHotGoodActivityBinder<T extends CityHotGoodActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can still remove its listener after the target's own
   * homeBtnToTop field has been cleared.
   */
  private View homeBtnToTopView;

  /**
   * Each findRequired call throws when its id is absent from source, so a layout missing one of
   * these ids stops binding partway, with earlier fields already set.
   */
  public CityHotGoodActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.btnType = finder.findRequiredViewAsType(source, R.id.selector_btn_type, "field 'btnType'", ShopTypeSelectButton.class);
    target.btnBuss = finder.findRequiredViewAsType(source, R.id.btn_buss, "field 'btnBuss'", BussSelectorButton.class);
    target.btnSort = finder.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", SortSelectorButton.class);
    target.shopSelectorMenu = finder.findRequiredViewAsType(source, R.id.shop_selector_menu, "field 'shopSelectorMenu'", LinearLayout.class);
    target.hotGoodListView = finder.findRequiredViewAsType(source, R.id.paging_list_view, "field 'hotGoodListView'", PullToRefreshListView.class);
    // The button is fetched once as a plain View so the same instance is cast into the field,
    // stored for unbind and given the click listener.
    view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'jumpToTop'");
    target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
    homeBtnToTopView = view;
    view.setOnClickListener(new JumpToTopClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.btnType = null;
    target.btnBuss = null;
    target.btnSort = null;
    target.shopSelectorMenu = null;
    target.hotGoodListView = null;
    target.homeBtnToTop = null;

    // Detaching the listener drops the view's references to this binder and the activity, which
    // the listener holds.
    homeBtnToTopView.setOnClickListener(null);
    homeBtnToTopView = null;

    this.target = null;
  }
}
