/*
 * Connects MyFragment to its layout. Each required view is found by id, cast and stored on a
 * fragment field, and the clickable ones get a listener that forwards to the fragment. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after the
 * fragment's fields are nulled. The constructor must run first; unbind then clears every field and
 * listener, and it throws if repeated.
 */
package com.cytadex.android.activitys.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.XGridView;
import com.cytadex.components.widget.MineItemView;
import com.cytadex.components.widget.MyScrollView;

public class MyFragmentBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * One field for each view that gets a listener. Each is set in the constructor and read only by
   * unbind to remove that listener.
   */
  private View viewAllOrder;

  private View viewDaifukuan;

  private View viewDiafahuo;

  private View viewDiashouhuo;

  private View viewPingjia;

  private View viewSetting;

  private View viewNewGift;

  private View viewHotGrid;

  public MyFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType are only stored and get no listener.
    target.myLogoutView = finder.findRequiredViewAsType(source, R.id.my_logout_view, "field 'myLogoutView'", LogoutView.class);
    target.myLoginView = finder.findRequiredViewAsType(source, R.id.my_login_view, "field 'myLoginView'", LoginView.class);
    target.Isgridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'Isgridview'", GridView.class);
    // my_all_order is wired to onSettingClick through MyFragmentAllOrderClickListener, while
    // setting_my further down goes to onViewClicked.
    view = finder.findRequiredView(source, R.id.my_all_order, "field 'allOrdeView' and method 'onSettingClick'");
    target.allOrdeView = finder.castView(view, R.id.my_all_order, "field 'allOrdeView'", MineItemView.class);
    viewAllOrder = view;
    view.setOnClickListener(new MyFragmentAllOrderClickListener(this, target));
    // daifukuanNumber and the three number views after it are the count badges that
    // MyFragmentOrderCountSubscriber fills and shows or hides.
    target.daifukuanNumber = finder.findRequiredViewAsType(source, R.id.daifukuan_number, "field 'daifukuanNumber'", TextView.class);
    // Each of the four order-status layouts gets its own listener class, but all four call
    // onViewClicked with the clicked view as the argument.
    view = finder.findRequiredView(source, R.id.daifukuan_rl, "field 'daifukuanRl' and method 'onViewClicked'");
    target.daifukuanRl = finder.castView(view, R.id.daifukuan_rl, "field 'daifukuanRl'", RelativeLayout.class);
    viewDaifukuan = view;
    view.setOnClickListener(new MyFragmentDaifukuanClickListener(this, target));
    target.diafahuoNumber = finder.findRequiredViewAsType(source, R.id.diafahuo_number, "field 'diafahuoNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.diafahuo_rl, "field 'diafahuoRl' and method 'onViewClicked'");
    target.diafahuoRl = finder.castView(view, R.id.diafahuo_rl, "field 'diafahuoRl'", RelativeLayout.class);
    viewDiafahuo = view;
    view.setOnClickListener(new MyFragmentDiafahuoClickListener(this, target));
    target.diashouhuoNumber = finder.findRequiredViewAsType(source, R.id.diashouhuo_number, "field 'diashouhuoNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.diashouhuo_rl, "field 'diashouhuoRl' and method 'onViewClicked'");
    target.diashouhuoRl = finder.castView(view, R.id.diashouhuo_rl, "field 'diashouhuoRl'", RelativeLayout.class);
    viewDiashouhuo = view;
    view.setOnClickListener(new MyFragmentDiashouhuoClickListener(this, target));
    target.pingjiaNumber = finder.findRequiredViewAsType(source, R.id.pingjia_number, "field 'pingjiaNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.pingjia_rl, "field 'pingjiaRl' and method 'onViewClicked'");
    target.pingjiaRl = finder.castView(view, R.id.pingjia_rl, "field 'pingjiaRl'", RelativeLayout.class);
    viewPingjia = view;
    view.setOnClickListener(new MyFragmentPingjiaClickListener(this, target));
    // The scroll view and the title layout carry no listener from this binding.
    target.myScrollView = finder.findRequiredViewAsType(source, R.id.my_view, "field 'myScrollView'", MyScrollView.class);
    target.myTitle = finder.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", RelativeLayout.class);
    // setting_my, like new_gift, reaches onViewClicked rather than onSettingClick.
    view = finder.findRequiredView(source, R.id.setting_my, "field 'settingMy' and method 'onViewClicked'");
    target.settingMy = finder.castView(view, R.id.setting_my, "field 'settingMy'", TextView.class);
    viewSetting = view;
    view.setOnClickListener(new MyFragmentSettingClickListener(this, target));
    target.myName = finder.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    view = finder.findRequiredView(source, R.id.new_gift, "field 'newGift' and method 'onViewClicked'");
    target.newGift = finder.castView(view, R.id.new_gift, "field 'newGift'", ImageView.class);
    viewNewGift = view;
    view.setOnClickListener(new MyFragmentNewGiftClickListener(this, target));
    // The hot-goods grid gets an item-click listener instead of a click listener, so unbind casts
    // it back to AdapterView to clear it.
    view = finder.findRequiredView(source, R.id.goodHotlist_gridview, "field 'goodHotlistGridview' and method 'onGridviewItemClick'");
    target.goodHotlistGridview = finder.castView(view, R.id.goodHotlist_gridview, "field 'goodHotlistGridview'", XGridView.class);
    viewHotGrid = view;
    ((AdapterView<?>) view).setOnItemClickListener(new MyFragmentGridItemListener(this, target));
    // hotgoodLL is the container whose visibility MyFragmentHotGoodsSubscriber toggles.
    target.hotgoodLL = finder.findRequiredViewAsType(source, R.id.hotgoodLL, "field 'hotgoodLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first. The private view fields still hold the same views,
    // so the listeners can be removed afterwards.
    target.myLogoutView = null;
    target.myLoginView = null;
    target.Isgridview = null;
    target.allOrdeView = null;
    target.daifukuanNumber = null;
    target.daifukuanRl = null;
    target.diafahuoNumber = null;
    target.diafahuoRl = null;
    target.diashouhuoNumber = null;
    target.diashouhuoRl = null;
    target.pingjiaNumber = null;
    target.pingjiaRl = null;
    target.myScrollView = null;
    target.myTitle = null;
    target.settingMy = null;
    target.myName = null;
    target.newGift = null;
    target.goodHotlistGridview = null;
    target.hotgoodLL = null;

    // Removing each listener drops its references to this binding and to the fragment.
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    viewDaifukuan.setOnClickListener(null);
    viewDaifukuan = null;
    viewDiafahuo.setOnClickListener(null);
    viewDiafahuo = null;
    viewDiashouhuo.setOnClickListener(null);
    viewDiashouhuo = null;
    viewPingjia.setOnClickListener(null);
    viewPingjia = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewNewGift.setOnClickListener(null);
    viewNewGift = null;
    ((AdapterView<?>) viewHotGrid).setOnItemClickListener(null);
    viewHotGrid = null;

    // Clearing target last leaves the binding spent for the null check at the top.
    this.target = null;
  }
}
