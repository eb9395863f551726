/*
 * Binds the views of the GoodsActTopFragment layout into the fragment's fields and attaches six
 * debounced click listeners that forward to fragment methods: the buy and adding buttons, the
 * rating row, goods_btn_add, the shop address and the call view. Each listener's view is also kept
 * in a private field of this binder. unbind must run once after the constructor: it nulls the
 * fragment's fields and then detaches every listener, and a second call throws.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.widget.CanotSlidingViewpager;
import com.cytadex.components.widget.PriceView;

public class GoodsActTopFragmentBinder<T extends GoodsActTopFragment> implements Unbinder {
  protected T target;

  /**
   * These are the views holding click listeners, kept so unbind can detach them. Several of these
   * views are also bound into fragment fields, so the field and the listener act on one instance.
   */
  private View buyView;
  private View addingView;
  private View evaluationView;
  private View standardView;
  private View addressView;
  private View phoneView;

  /**
   * Any id missing from source makes the finder throw. The fields bound before that point stay
   * set, and the views after it get no listener.
   */
  public GoodsActTopFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.goodsImage = finder.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", RollPagerView.class);
    target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsStock = finder.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", TextView.class);
    target.goodsSubName = finder.findRequiredViewAsType(source, R.id.goods_sub_name, "field 'goodsSubName'", TextView.class);
    target.goodsOldPrice = finder.findRequiredViewAsType(source, R.id.goods_old_price, "field 'goodsOldPrice'", TextView.class);
    target.goodsSold = finder.findRequiredViewAsType(source, R.id.goods_sold, "field 'goodsSold'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", PriceView.class);
    target.goodsVouchers = finder.findRequiredViewAsType(source, R.id.goods_vouchers, "field 'goodsVouchers'", TextView.class);
    // The buy and adding buttons are each looked up once as a View, then cast into their fields,
    // stored and given listeners.
    view = finder.findRequiredView(source, R.id.goods_btn_buy, "field 'goodsBtnBuy' and method 'onBtnBuyClick'");
    target.goodsBtnBuy = finder.castView(view, R.id.goods_btn_buy, "field 'goodsBtnBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new GoodsActTopBuyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goods_btn_adding, "field 'goodsBtnAdding' and method 'onBtnAddClick'");
    target.goodsBtnAdding = finder.castView(view, R.id.goods_btn_adding, "field 'goodsBtnAdding'", Button.class);
    addingView = view;
    view.setOnClickListener(new GoodsActTopAddClickListener(this, target));
    target.goodsShopName = finder.findRequiredViewAsType(source, R.id.goods_shop_name, "field 'goodsShopName'", TextView.class);
    target.goodsShopAddress = finder.findRequiredViewAsType(source, R.id.goods_shop_address, "field 'goodsShopAddress'", TextView.class);
    target.shopGoodsLinear = finder.findRequiredViewAsType(source, R.id.shop_goods_activitylinear, "field 'shopGoodsLinear'", LinearLayout.class);
    target.ShopGoodsActivity = finder.findRequiredViewAsType(source, R.id.shop_goods_activity, "field 'ShopGoodsActivity'", TextView.class);
    target.ShopGoodsbuyRuleDesc = finder.findRequiredViewAsType(source, R.id.shop_goods_buyRuleDesc, "field 'ShopGoodsbuyRuleDesc'", TextView.class);
    // The rating view goes only into evaluationView. The variable is not reassigned until after
    // rated_relative is bound, so the listener still lands on shop_good_rate.
    view = finder.findRequiredView(source, R.id.shop_good_rate, "method 'lookShopGoodEvaluation'");
    target.rated_relative = finder.findRequiredViewAsType(source, R.id.shop_good_rated_relative, "field 'rated_relative'", RelativeLayout.class);
    evaluationView = view;
    view.setOnClickListener(new GoodsActTopEvaluationClickListener(this, target));
    target.rete = finder.findRequiredViewAsType(source, R.id.rete_shop_good, "field 'rete'", TextView.class);
    // The add button is wired to onBtnBuyClick, the same handler as the buy button.
    view = finder.findRequiredView(source, R.id.goods_btn_add, "method 'onBtnBuyClick'");
    // standardView ends up holding goods_btn_add; mall_goods_standard is bound only as a field and
    // gets no listener here.
    target.mallGoodsStandard = finder.findRequiredViewAsType(source, R.id.mall_goods_standard, "field 'mallGoodsStandard'", RelativeLayout.class);
    standardView = view;
    view.setOnClickListener(new GoodsActTopStandardClickListener(this, target));
    target.goodSkuName = finder.findRequiredViewAsType(source, R.id.goog_skuName, "field 'goodSkuName'", TextView.class);
    target.title_recommend = finder.findRequiredViewAsType(source, R.id.title_recommend, "field 'title_recommend'", LinearLayout.class);
    target.relative_recommend = finder.findRequiredViewAsType(source, R.id.relative_recommend, "field 'relative_recommend'", RelativeLayout.class);
    target.Pushviewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'Pushviewpager'", CanotSlidingViewpager.class);
    target.ll_dot = finder.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    // goods_shop_address is looked up a second time; the lookup returns the view already bound to
    // goodsShopAddress, so that TextView also gets the address listener.
    view = finder.findRequiredView(source, R.id.goods_shop_address, "method 'onBtnAddressClick'");
    addressView = view;
    view.setOnClickListener(new GoodsActTopAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.goods_shop_call, "method 'onBtnPhoneClick'");
    phoneView = view;
    view.setOnClickListener(new GoodsActTopPhoneClickListener(this, target));
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this throws instead of dereferencing the null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImage = null;
    target.goodsName = null;
    target.goodsStock = null;
    target.goodsSubName = null;
    target.goodsOldPrice = null;
    target.goodsSold = null;
    target.goodsPrice = null;
    target.goodsVouchers = null;
    target.goodsBtnBuy = null;
    target.goodsBtnAdding = null;
    target.goodsShopName = null;
    target.goodsShopAddress = null;
    target.shopGoodsLinear = null;
    target.ShopGoodsActivity = null;
    target.ShopGoodsbuyRuleDesc = null;
    target.rated_relative = null;
    target.rete = null;
    target.mallGoodsStandard = null;
    target.goodSkuName = null;
    target.title_recommend = null;
    target.relative_recommend = null;
    target.Pushviewpager = null;
    target.ll_dot = null;

    // Each listener holds this binder and the fragment, so detaching them keeps the views from
    // reaching the fragment through their listeners.
    buyView.setOnClickListener(null);
    buyView = null;
    addingView.setOnClickListener(null);
    addingView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    // The target is cleared last, so the null check above marks the binder as spent only after
    // every field and listener has been released.
    this.target = null;
  }
}
