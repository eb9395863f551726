/*
 * Binds the red-package first fragment's product views (image, texts, roll pager, price, freight,
 * evaluation count and SKU name) to its fields and attaches click listeners to three of them. The
 * comment button and the evaluation row both end in the fragment's onBtnClick, while the
 * goods-standard row leads to onChooseSkuClick. unbind reverses all of this: it nulls every field,
 * removes the three listeners through views it kept, and clears the target so a later unbind
 * throws.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jude.rollviewpager.RollPagerView;
import com.cytadex.android.R;
import com.cytadex.components.widget.PriceView;

public class RedPackageInfoFirstFraBinder<T extends RedPackageInfoFirstFra> implements Unbinder {
  protected T target;

  private View btnCommentView;

  private View btnEvaluateView;

  private View mallGoodsStandardView;

  public RedPackageInfoFirstFraBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so an id missing from the layout makes the constructor throw
    // instead of leaving a field null.
    target.imageIcon = finder.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
    target.textProductName = finder.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textDescription = finder.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textStart = finder.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textEnd = finder.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
    target.rollPagerView = finder.findRequiredViewAsType(source, R.id.rollPagerView, "field 'rollPagerView'", RollPagerView.class);
    target.textGoodsName = finder.findRequiredViewAsType(source, R.id.text_goods_name, "field 'textGoodsName'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", PriceView.class);
    target.textDeductionVouchers = finder.findRequiredViewAsType(source, R.id.text_deduction_vouchers, "field 'textDeductionVouchers'", TextView.class);
    target.textOldPrice = finder.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
    target.textFreight = finder.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
    target.textEvaluateAmount = finder.findRequiredViewAsType(source, R.id.text_evaluate_amount, "field 'textEvaluateAmount'", TextView.class);
    View view;
    // The comment button is found as a plain View first, so the same object can be cast for the
    // field, remembered for unbind, and given its listener.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onBtnClick'");
    target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new CommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onBtnClick'");
    // The evaluation target is cast to RelativeLayout because it is a layout row, not a button,
    // yet it shares the comment button's handler.
    target.btnEvaluate = finder.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", RelativeLayout.class);
    btnEvaluateView = view;
    view.setOnClickListener(new EvaluateClickListener(this, target));
    // The goods-standard row is the only one of the three clickable views routed to
    // onChooseSkuClick instead of onBtnClick.
    view = finder.findRequiredView(source, R.id.mall_goods_standard, "field 'mallGoodsStandard' and method 'onChooseSkuClick'");
    target.mallGoodsStandard = finder.castView(view, R.id.mall_goods_standard, "field 'mallGoodsStandard'", RelativeLayout.class);
    mallGoodsStandardView = view;
    view.setOnClickListener(new ChooseSkuClickListener(this, target));
    target.goodSkuName = finder.findRequiredViewAsType(source, R.id.goog_skuName, "field 'goodSkuName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageIcon = null;
    target.textProductName = null;
    target.textDescription = null;
    target.textStart = null;
    target.textEnd = null;
    target.rollPagerView = null;
    target.textGoodsName = null;
    target.goodsPrice = null;
    target.textDeductionVouchers = null;
    target.textOldPrice = null;
    target.textFreight = null;
    target.textEvaluateAmount = null;
    target.btnComment = null;
    target.btnEvaluate = null;
    target.mallGoodsStandard = null;
    target.goodSkuName = null;

    // Listeners are removed after the fields are nulled, using the views saved in the constructor,
    // since the target fields no longer reach them.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;

    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;

    mallGoodsStandardView.setOnClickListener(null);
    mallGoodsStandardView = null;
    this.target = null;
  }
}
