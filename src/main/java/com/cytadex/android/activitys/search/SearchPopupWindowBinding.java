/*
 * Connects the search filter popup's layout to its fields and handlers. The constructor finds each
 * required view, casts it to its field type, and installs listeners. The price grid forwards item
 * positions to onPriceItemClick; reset, confirm and the category icon all call onButtonClick; and
 * the category drop-down row calls searchCategory. Views that carry a listener are also kept in
 * private fields, so unbind can detach them after nulling the popup's view fields; unbind may run
 * once per binding.
 */
package com.cytadex.android.activitys.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XGridView;
import com.cytadex.android.widget.XListView;
import com.cytadex.components.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchPopupWindowBinding<T extends SearchPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Each private view below holds a view that was given a listener, kept solely so unbind can
   * remove that listener.
   */
  private View priceListView;

  private View resetView;

  private View confirmView;

  private View extendView;

  private View categoryView;

  public SearchPopupWindowBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener: it is found once,
    // cast into the field, then kept and given its handler.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.price_search_item_list, "field 'myGridView' and method 'onPriceItemClick'");
    target.myGridView = finder.castView(view, R.id.price_search_item_list, "field 'myGridView'", XGridView.class);
    priceListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PriceItemClickListener(this, target));
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = finder.findRequiredView(source, R.id.search_rest, "field 'searchReset' and method 'onButtonClick'");
    target.searchReset = finder.castView(view, R.id.search_rest, "field 'searchReset'", Button.class);
    resetView = view;
    view.setOnClickListener(new ResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.search_confirm, "field 'searchCommit' and method 'onButtonClick'");
    target.searchCommit = finder.castView(view, R.id.search_confirm, "field 'searchCommit'", Button.class);
    confirmView = view;
    view.setOnClickListener(new CommitClickListener(this, target));
    target.startPrice = finder.findRequiredViewAsType(source, R.id.start_search_price, "field 'startPrice'", EditText.class);
    target.endPrice = finder.findRequiredViewAsType(source, R.id.end_search_price, "field 'endPrice'", EditText.class);
    // extendButton is bound as a field only; no handler is attached to it here.
    target.extendButton = finder.findRequiredViewAsType(source, R.id.search_price_open, "field 'extendButton'", ImageButton.class);
    view = finder.findRequiredView(source, R.id.search_category, "field 'search_category' and method 'onButtonClick'");
    target.search_category = finder.castView(view, R.id.search_category, "field 'search_category'", ImageView.class);
    extendView = view;
    view.setOnClickListener(new ExtendClickListener(this, target));
    // The category drop-down row has its own handler, searchCategory.
    view = finder.findRequiredView(source, R.id.ll_dropdown_category, "method 'searchCategory'");
    categoryView = view;
    view.setOnClickListener(new CategoryClickListener(this, target));
    // The flow layouts, list views, discount grid and scroll view are bound as fields only and get
    // no listeners.
    target.all_category_flowlayout = finder.findRequiredViewAsType(source, R.id.all_category_flowlayout, "field 'all_category_flowlayout'", TagFlowLayout.class);
    target.all_category_listview = finder.findRequiredViewAsType(source, R.id.all_category_listview, "field 'all_category_listview'", XListView.class);
    target.brand_flowlayout = finder.findRequiredViewAsType(source, R.id.brand_flowlayout, "field 'brand_flowlayout'", TagFlowLayout.class);
    target.brand_listview = finder.findRequiredViewAsType(source, R.id.brand_listview, "field 'brand_listview'", XListView.class);
    target.discount_gridview = finder.findRequiredViewAsType(source, R.id.discount_gridview, "field 'discount_gridview'", XGridView.class);
    target.scrollview_pop = finder.findRequiredViewAsType(source, R.id.scrollview_pop, "field 'scrollview_pop'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myGridView = null;
    target.titleBar = null;
    target.searchReset = null;
    target.searchCommit = null;
    target.startPrice = null;
    target.endPrice = null;
    target.extendButton = null;
    target.search_category = null;
    target.all_category_flowlayout = null;
    target.all_category_listview = null;
    target.brand_flowlayout = null;
    target.brand_listview = null;
    target.discount_gridview = null;
    target.scrollview_pop = null;

    ((AdapterView<?>) priceListView).setOnItemClickListener(null);
    priceListView = null;
    // Each view's listener is cleared before its reference is dropped, so no tap after unbind
    // reaches the popup.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    extendView.setOnClickListener(null);
    extendView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;

    this.target = null;
  }
}
