/*
 * Connects ShopGoodsFirstFragment to its layout in Butter Knife's manner. The constructor looks up
 * each required view in source by id, casts it and writes it into a field of target. It also
 * attaches click listeners to five views, each listener built with this binder and the fragment.
 * It keeps its own references to those clickable views so unbind can detach their listeners later.
 * unbind clears every bound field and listener and then drops target, so it may run only once per
 * binder.
 */
package com.cytadex.android.activitys.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.android.widget.CanotSlidingViewpager;
import com.cytadex.components.widget.PriceView;

public class ShopGoodsFirstFragmentUnbinder<T extends ShopGoodsFirstFragment> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind, which uses null here as its
   * already-unbound marker.
   */
  protected T target;

  /**
   * Same view as target.shopGoodsPhoneLayout, kept so unbind can still remove its listener after
   * that field is cleared.
   */
  private View phoneLayoutView;

  private View addressLayoutView;

  private View ratedView;

  /**
   * Same view as target.mallGoodsStandard, held for the same listener cleanup.
   */
  private View standardView;

  /**
   * Same view as target.ShopGoodBuyRuleDesc, held so its listener can be removed in unbind.
   */
  private View deliveryButtonView;

  public ShopGoodsFirstFragmentUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent
    // from source or the view has another type; the quoted text names the field in that error.
    target.shopGoodsPagerView = finder.findRequiredViewAsType(source, R.id.shop_goods_pager_view, "field 'shopGoodsPagerView'", RollPagerView.class);
    target.shopGoodsName = finder.findRequiredViewAsType(source, R.id.shop_goods_name, "field 'shopGoodsName'", TextView.class);
    target.shopGoodsPrice = finder.findRequiredViewAsType(source, R.id.shop_goods_price, "field 'shopGoodsPrice'", PriceView.class);
    target.shopGoodsOldPrice = finder.findRequiredViewAsType(source, R.id.shop_goods_old_price, "field 'shopGoodsOldPrice'", TextView.class);
    target.shopGoodsStock = finder.findRequiredViewAsType(source, R.id.shop_goods_stock, "field 'shopGoodsStock'", TextView.class);
    target.shopGoodsFeight = finder.findRequiredViewAsType(source, R.id.shop_goods_feight, "field 'shopGoodsFeight'", TextView.class);
    // One lookup serves both the field and the listener, so the description names both, and an
    // error for a missing view also mentions the click method.
    View view = finder.findRequiredView(source, R.id.shop_goods_phone_layout, "field 'shopGoodsPhoneLayout' and method 'onBtnPhoneClick'");
    target.shopGoodsPhoneLayout = finder.castView(view, R.id.shop_goods_phone_layout, "field 'shopGoodsPhoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    // The listener holds the fragment so an accepted click reaches onBtnPhoneClick.
    view.setOnClickListener(new PhoneClickListener(this, target));
    target.shopGoodsShopName = finder.findRequiredViewAsType(source, R.id.shop_goods_shop_name, "field 'shopGoodsShopName'", TextView.class);
    target.shopGoodsShopAddress = finder.findRequiredViewAsType(source, R.id.shop_goods_shop_address, "field 'shopGoodsShopAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.shop_goods_address_layout, "field 'shopGoodsAddressLayout' and method 'onBtnAddressClick'");
    target.shopGoodsAddressLayout = finder.castView(view, R.id.shop_goods_address_layout, "field 'shopGoodsAddressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new ShopGoodsFirstAddressListener(this, target));
    target.shopGoodsInfoText = finder.findRequiredViewAsType(source, R.id.shop_goods_info_text, "field 'shopGoodsInfoText'", TextView.class);
    view = finder.findRequiredView(source, R.id.rated_relative, "field 'shopGoodsRated' and method 'lookEvaluation'");
    target.shopGoodsRated = finder.castView(view, R.id.rated_relative, "field 'shopGoodsRated'", RelativeLayout.class);
    ratedView = view;
    view.setOnClickListener(new ShopGoodsFirstEvaluationListener(this, target));
    target.shopGoodLinear = finder.findRequiredViewAsType(source, R.id.shop_good_activitylinear, "field 'shopGoodLinear'", LinearLayout.class);
    target.ShopGoodActivity = finder.findRequiredViewAsType(source, R.id.shop_good_activity, "field 'ShopGoodActivity'", TextView.class);
    target.ShopGoodBuyRuleDesc = finder.findRequiredViewAsType(source, R.id.shop_good_buyRuleDesc, "field 'ShopGoodBuyRuleDesc'", TextView.class);
    target.good_evalua = finder.findRequiredViewAsType(source, R.id.rete_shop, "field 'good_evalua'", TextView.class);
    view = finder.findRequiredView(source, R.id.mall_goods_standard, "field 'mallGoodsStandard' and method 'onDeliveryClick'");
    target.mallGoodsStandard = finder.castView(view, R.id.mall_goods_standard, "field 'mallGoodsStandard'", RelativeLayout.class);
    standardView = view;
    view.setOnClickListener(new ShopGoodsFirstDeliveryListener(this, target));
    target.goodSkuName = finder.findRequiredViewAsType(source, R.id.goog_skuName, "field 'goodSkuName'", TextView.class);
    target.title_recommend = finder.findRequiredViewAsType(source, R.id.title_recommend, "field 'title_recommend'", LinearLayout.class);
    target.relative_recommend = finder.findRequiredViewAsType(source, R.id.relative_recommend, "field 'relative_recommend'", RelativeLayout.class);
    target.Pushviewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'Pushviewpager'", CanotSlidingViewpager.class);
    target.ll_dot = finder.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    // Same id as the ShopGoodBuyRuleDesc field above, looked up a second time with a method-only
    // description because the field was already assigned by its own lookup.
    view = finder.findRequiredView(source, R.id.shop_good_buyRuleDesc, "method 'onDeliveryClick'");
    deliveryButtonView = view;
    view.setOnClickListener(new ShopGoodsFirstDeliveryAltListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null only at the end of this method, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field means the fragment no longer keeps references to the views it was bound
    // to.
    target.shopGoodsPagerView = null;
    target.shopGoodsName = null;
    target.shopGoodsPrice = null;
    target.shopGoodsOldPrice = null;
    target.shopGoodsStock = null;
    target.shopGoodsFeight = null;
    target.shopGoodsPhoneLayout = null;
    target.shopGoodsShopName = null;
    target.shopGoodsShopAddress = null;
    target.shopGoodsAddressLayout = null;
    target.shopGoodsInfoText = null;
    target.shopGoodsRated = null;
    target.shopGoodLinear = null;
    target.ShopGoodActivity = null;
    target.ShopGoodBuyRuleDesc = null;
    target.good_evalua = null;
    target.mallGoodsStandard = null;
    target.goodSkuName = null;
    target.title_recommend = null;
    target.relative_recommend = null;
    target.Pushviewpager = null;
    target.ll_dot = null;

    // Removing the listeners stops the views from holding them, and each listener was built with
    // this binder and the fragment.
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    ratedView.setOnClickListener(null);
    ratedView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    deliveryButtonView.setOnClickListener(null);
    deliveryButtonView = null;

    // Done last, so a failure in the steps above does not mark the binder as unbound.
    this.target = null;
  }
}
