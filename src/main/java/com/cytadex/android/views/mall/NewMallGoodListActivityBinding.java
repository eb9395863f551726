/*
 * Wires NewMallGoodListActivity's views in the butterknife style: the constructor looks up each
 * required view by id, stores it in a field of the activity and attaches a debouncing click
 * listener to nine clickable views, which it also keeps in private fields. unbind reverses this by
 * nulling the activity's fields, detaching each of those listeners and finally clearing target, so
 * it works once and a second call throws IllegalStateException. Every listener calls a handler
 * method on the activity, so those methods must exist under the names used here.
 */
package com.cytadex.android.views.mall;

import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.cytadex.android.R;
import com.cytadex.android.widget.selecter.SelectorTextButton;
import com.cytadex.android.widget.selecter.TypeMallSelectButton;
import com.cytadex.components.widget.pulltorefresh.AppRefreshLayout;

// =======================================================================
// BINDING CLASS FOR NewMallGoodListActivity
// =======================================================================
public class NewMallGoodListActivityBinding<T extends NewMallGoodListActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;
  
  // 切换视图
  private View changeLayoutView;
  
  // 按钮：筛选
  private View filterView;
  
  // 置顶按钮
  private View toTopView;
  
  // 标题栏的搜索组合按钮
  private View searchView;
  
  // 直接添加购物车按钮
  private View addCartView;
  
  // 结束当前页面
  private View backView;
  
  // 用于跳转后搜索的 Layout
  private View searchLayoutView;
  
  /**
   * Holds the title_bar_search_btn view, not the image the name suggests; kept so unbind can
   * detach its listener.
   */
  private View searchImgView;
  
  /**
   * Holds the mall_goodlist_cartlefttext view so unbind can detach the listener that calls
   * otherClick.
   */
  private View otherView;
  
  // 开始绑定，参数为 Activity 示例，Finder 和 Resources, Theme 的实例
  public NewMallGoodListActivityBinding(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
    this.target = target;
    
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, so every id bound here must exist in the inflated layout; the quoted text only names
    // the field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    
    // The view is found once and then cast, because the same instance is both stored on the
    // activity and given a click listener.
    view = finder.findRequiredView(source, R.id.mall_goodlist_btnchangeview, "field 'ivChangeLayoutBtn' and method 'changeLayout'");
    target.ivChangeLayoutBtn = finder.castView(view, R.id.mall_goodlist_btnchangeview, "field 'ivChangeLayoutBtn'", ImageView.class);
    
    // 这样利用 Unbind 的时候也就可以释放了
    changeLayoutView = view;
    // The listener holds this binding and the activity, so the view keeps both reachable until
    // unbind removes the listener.
    view.setOnClickListener(new ChangeLayoutClickListener(this, target));
    
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mallGoodlistBtntype = finder.findRequiredViewAsType(source, R.id.mall_goodlist_btntype, "field 'mallGoodlistBtntype'", TypeMallSelectButton.class);
    target.mallGoodlistBtndeduction = finder.findRequiredViewAsType(source, R.id.mall_goodlist_btndeduction, "field 'mallGoodlistBtndeduction'", SelectorTextButton.class);
    target.mallGoodlistBtnsale = finder.findRequiredViewAsType(source, R.id.mall_goodlist_btnsale, "field 'mallGoodlistBtnsale'", SelectorTextButton.class);
    target.mallGoodlistBtnprice = finder.findRequiredViewAsType(source, R.id.mall_goodlist_btnprice, "field 'mallGoodlistBtnprice'", SelectorTextButton.class);
    target.mallGoodlistPopularity = finder.findRequiredViewAsType(source, R.id.mall_goodlist_popularity, "field 'mallGoodlistPopularity'", SelectorTextButton.class);
    
    view = finder.findRequiredView(source, R.id.mall_goodlist_btnfilter, "field 'mall_goodlist_btnfilter' and method 'filterClick'");
    target.mall_goodlist_btnfilter = finder.castView(view, R.id.mall_goodlist_btnfilter, "field 'mall_goodlist_btnfilter'", RelativeLayout.class);
    filterView = view;
    view.setOnClickListener(new FilterClickListener2(this, target));
    
    target.llFilterZone = finder.findRequiredViewAsType(source, R.id.ll_filter_zone, "field 'llFilterZone'", LinearLayout.class);
    target.emptylayout = finder.findRequiredViewAsType(source, R.id.mall_goodlist_empty, "field 'emptylayout'", LinearLayout.class);
    target.sorrytext = finder.findRequiredViewAsType(source, R.id.mall_goodlist_sorrytext, "field 'sorrytext'", TextView.class);
    
    view = finder.findRequiredView(source, R.id.home_btn_to_top, "field 'homeBtnToTop' and method 'scrollToTop'");
    target.homeBtnToTop = finder.castView(view, R.id.home_btn_to_top, "field 'homeBtnToTop'", ImageView.class);
    toTopView = view;
    view.setOnClickListener(new ScrollToTopClickListener(this, target));
    
    view = finder.findRequiredView(source, R.id.mall_goodlist_cartview, "field 'mall_goodlist_cartview' and method 'toShopCart'");
    target.mall_goodlist_cartview = finder.castView(view, R.id.mall_goodlist_cartview, "field 'mall_goodlist_cartview'", RelativeLayout.class);
    // The cart layout is kept in addCartView, yet its listener calls toShopCart rather than adding
    // an item.
    addCartView = view;
    view.setOnClickListener(new ToShopCartClickListener(this, target));
    
    view = finder.findRequiredView(source, R.id.title_bar_search_view, "field 'atvSearchView' and method 'goToSearchActivity'");
    target.atvSearchView = finder.castView(view, R.id.title_bar_search_view, "field 'atvSearchView'", AutoCompleteTextView.class);
    searchView = view;
    // Three views lead to goToSearchActivity: this one, title_bar_search_img and title_bar_search_btn. A
    // change to search behaviour reaches all three, while removing one listener leaves the other
    // two.
    view.setOnClickListener(new TitleSearchClickListener(this, target));
    
    // rootView and the cart widgets below are only stored on the activity; no listener is attached
    // to them here.
    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    
    target.ivAddCartView = finder.findRequiredViewAsType(source, R.id.mall_goodlist_addcartview, "field 'ivAddCartView'", ImageView.class);
    
    target.llCartZone = finder.findRequiredViewAsType(source, R.id.ll_cart_zone, "field 'llCartZone'", LinearLayout.class);
    target.appRefreshLayout = finder.findRequiredViewAsType(source, R.id.apprefreshlayout, "field 'appRefreshLayout'", AppRefreshLayout.class);
    target.cartnum = finder.findRequiredViewAsType(source, R.id.mall_gooddetail_catnum, "field 'cartnum'", TextView.class);
    
    // The back view has no activity field; the binding keeps it only so unbind can detach its
    // listener.
    view = finder.findRequiredView(source, R.id.mall_goodlist_back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new GoBackClickListener(this, target));
    
    // 跳转到搜索页面
    view = finder.findRequiredView(source, R.id.title_bar_search_img, "method 'goToSearchActivity'");
    // title_bar_search_img goes into searchLayoutView and title_bar_search_btn into searchImgView;
    // unbind detaches by field, so this pairing does not change what it removes.
    searchLayoutView = view;
    view.setOnClickListener(new SearchLayoutClickListener(this, target));
    
    view = finder.findRequiredView(source, R.id.title_bar_search_btn, "method 'goToSearchActivity'");
    searchImgView = view;
    view.setOnClickListener(new SearchImgClickListener(this, target));
    
    // This text view calls otherClick, not toShopCart, and like the back view it has no activity
    // field.
    view = finder.findRequiredView(source, R.id.mall_goodlist_cartlefttext, "method 'otherClick'");
    otherView = view;
    view.setOnClickListener(new OtherClickListener2(this, target));
    // dividerColor is resolved through res and theme, which is why this constructor, unlike the
    // search binding's, takes them.
    target.dividerColor = Utils.getColor(res, theme, R.color.ticket_background);
  }
  
  // 释放绑定的控件并移除点击监听
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    // Nulling the activity's view fields means the activity no longer refers to the inflated views
    // after unbinding.
    target.recyclerView = null;
    
    target.ivChangeLayoutBtn = null;
    target.toolbar = null;
    target.mallGoodlistBtntype = null;
    target.mallGoodlistBtndeduction = null;
    target.mallGoodlistBtnsale = null;
    target.mallGoodlistBtnprice = null;
    target.mallGoodlistPopularity = null;
    target.mall_goodlist_btnfilter = null;
    target.llFilterZone = null;
    target.emptylayout = null;
    target.sorrytext = null;
    
    target.homeBtnToTop = null;
    target.mall_goodlist_cartview = null;
    target.atvSearchView = null;
    target.rootView = null;
    target.ivAddCartView = null;
    
    target.llCartZone = null;
    target.appRefreshLayout = null;
    target.cartnum = null;
    
    // Each stored clickable view has its listener removed before its field is cleared; the nine
    // views match the nine listeners set in the constructor.
    changeLayoutView.setOnClickListener(null);
    changeLayoutView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    
    searchView.setOnClickListener(null);
    searchView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    
    backView.setOnClickListener(null);
    backView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
