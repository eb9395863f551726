/*
 * Binds SearchMallGoodsActivity's views the butterknife way: the constructor looks up each
 * required view by id, stores it on the activity and attaches debouncing listeners to the to-top
 * button and the change-view image. Those two views are also kept privately so unbind can detach
 * their listeners after clearing the activity's fields. unbind works once; target is nulled at the
 * end, so a second call throws IllegalStateException.
 */
package com.cytadex.android.views.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.library.PullToRefreshGridView;
import com.cytadex.android.library.PullToRefreshListView;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.components.titlebar.TitleBar;

// =======================================================================
// BINDING CLASS FOR SearchMallGoodsActivity
// =======================================================================
public class SearchMallGoodsActivityBinding<T extends SearchMallGoodsActivity> implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  protected T target;
  
  private View toTopView;
  
  /**
   * The mall_search_btnchangeview view, found a second time by the same id that fills the
   * activity's mallSearchBtnchangeview.
   */
  private View changeViewView;
  
  /**
   * Unlike the list binding, this constructor takes no Resources or Theme, as it resolves no
   * colors.
   */
  public SearchMallGoodsActivityBinding(T target, Finder finder, Object source) {
    this.target = target;
    
    View view;
    // findRequiredViewAsType throws when an id is absent or the view has another class, so the
    // layout must contain every id used below with a matching type.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mallSearchTop = finder.findRequiredViewAsType(source, R.id.mall_search_top, "field 'mallSearchTop'", LinearLayout.class);
    target.mallSearchBtncomposite = finder.findRequiredViewAsType(source, R.id.mall_search_btncomposite, "field 'mallSearchBtncomposite'", SelectorTextButton.class);
    target.mallSearchBtndeduction = finder.findRequiredViewAsType(source, R.id.mall_search_btndeduction, "field 'mallSearchBtndeduction'", SelectorTextButton.class);
    target.mallSearchBtnsale = finder.findRequiredViewAsType(source, R.id.mall_search_btnsale, "field 'mallSearchBtnsale'", SelectorTextButton.class);
    target.mallSearchBtnprice = finder.findRequiredViewAsType(source, R.id.mall_search_btnprice, "field 'mallSearchBtnprice'", SelectorTextButton.class);
    target.mallSearchBtnchoose = finder.findRequiredViewAsType(source, R.id.mall_search_btnchoose, "field 'mallSearchBtnchoose'", TextView.class);
    // Both pull-to-refresh views are bound; MallSearchResultSubscriber and the refresh listeners
    // drive the list and grid together through these fields.
    target.mallSearchListview = finder.findRequiredViewAsType(source, R.id.mall_search_listview, "field 'mallSearchListview'", PullToRefreshListView.class);
    target.mallSearchGridview = finder.findRequiredViewAsType(source, R.id.mall_search_gridview, "field 'mallSearchGridview'", PullToRefreshGridView.class);
    
    view = finder.findRequiredView(source, R.id.button_to_top, "field 'buttonToTop' and method 'jumpToTop'");
    target.buttonToTop = finder.castView(view, R.id.button_to_top, "field 'buttonToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new JumpToTopClickListener2(this, target));
    
    // mallSearchBtnchangeview is bound as a plain field here, and the same id is looked up again
    // below to attach the listener.
    target.mallSearchBtnchangeview = finder.findRequiredViewAsType(source, R.id.mall_search_btnchangeview, "field 'mallSearchBtnchangeview'", ImageView.class);
    target.mallSearchSorrytext = finder.findRequiredViewAsType(source, R.id.mall_search_sorrytext, "field 'mallSearchSorrytext'", TextView.class);
    target.mallSearchBtnother = finder.findRequiredViewAsType(source, R.id.mall_search_btnother, "field 'mallSearchBtnother'", TextView.class);
    target.mallSearchEmpty = finder.findRequiredViewAsType(source, R.id.mall_search_empty, "field 'mallSearchEmpty'", LinearLayout.class);
    
    // The change-view listener is set last; its view goes into changeViewView only, since the
    // activity field was filled above.
    view = finder.findRequiredView(source, R.id.mall_search_btnchangeview, "method 'onChangeView'");
    changeViewView = view;
    view.setOnClickListener(new ChangeViewClickListener2(this, target));
  }
  
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.titleBar = null;
    target.mallSearchTop = null;
    target.mallSearchBtncomposite = null;
    target.mallSearchBtndeduction = null;
    target.mallSearchBtnsale = null;
    target.mallSearchBtnprice = null;
    target.mallSearchBtnchoose = null;
    // After these fields are cleared, the result subscriber's later reads see null, which its
    // checks in onCompleted and onError allow for.
    target.mallSearchListview = null;
    target.mallSearchGridview = null;
    target.buttonToTop = null;
    target.mallSearchBtnchangeview = null;
    target.mallSearchSorrytext = null;
    target.mallSearchBtnother = null;
    target.mallSearchEmpty = null;
    
    toTopView.setOnClickListener(null);
    toTopView = null;
    changeViewView.setOnClickListener(null);
    changeViewView = null;
    this.target = null;
  }
}
