/*
 * Wires the shop header's views into a ShopHeaderView and routes four taps (address, buy, phone
 * and logo) to listener classes that receive both this binder and the target. Text, image and
 * score views are found by id and stored on the target. The clickable views are kept in private
 * fields here, because three of them have no field on the target, so that unbind can clear their
 * listeners. The logo id is looked up twice, once as the shopHeaderLogo field and once as the
 * image click target, so both refer to the same view. unbind nulls the fields, detaches the four
 * listeners and then clears target, after which another call throws.
 */
package com.cytadex.android.activitys.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.widget.ScoreView;

public class ShopHeaderBinder<T extends ShopHeaderView> implements Unbinder {
  protected T target;

    /**
     * Each of these is non-null from construction until unbind, which calls methods on all four
     * without checking.
     */
    private View addressView;
    private View buyButtonView;
    private View phoneLayoutView;
    private View imageButtonView;

  public ShopHeaderBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.shopHeaderLogo = finder.findRequiredViewAsType(source, R.id.shop_header_logo, "field 'shopHeaderLogo'", ImageView.class);
    target.shopHeaderPhotoNumber = finder.findRequiredViewAsType(source, R.id.shop_header_photo_number, "field 'shopHeaderPhotoNumber'", TextView.class);
    target.shopHeaderName = finder.findRequiredViewAsType(source, R.id.shop_header_name, "field 'shopHeaderName'", TextView.class);
    target.shopHeaderScore = finder.findRequiredViewAsType(source, R.id.shop_header_score, "field 'shopHeaderScore'", ScoreView.class);
    target.shopHeaderVoucher = finder.findRequiredViewAsType(source, R.id.shop_header_voucher, "field 'shopHeaderVoucher'", TextView.class);
    target.shopHeaderScoreText = finder.findRequiredViewAsType(source, R.id.shop_header_score_text, "field 'shopHeaderScoreText'", TextView.class);
    target.shopHeaderAvgPrice = finder.findRequiredViewAsType(source, R.id.shop_header_avg_price, "field 'shopHeaderAvgPrice'", TextView.class);

      View view;
      target.shopHeaderAddress = finder.findRequiredViewAsType(source, R.id.shop_header_address, "field 'shopHeaderAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.shop_header_btn_address, "method 'onBtnAddressClick'");
      addressView = view;
      view.setOnClickListener(new AddressClickListener(this,target));

      target.shopHeaderHotTitle = finder.findRequiredViewAsType(source, R.id.shop_header_hot_title, "field 'shopHeaderHotTitle'", TextView.class);

      // The buy, phone and address buttons are only click targets, the logo is also a field; the
      // binder keeps them so unbind can detach their listeners.
      view = finder.findRequiredView(source, R.id.shop_header_btn_buy, "method 'onBtnBuyClick'");
      buyButtonView = view;
      view.setOnClickListener(new BuyClickListener(this,target));

      view = finder.findRequiredView(source, R.id.shop_header_btn_phone, "method 'onBtnPhoneClick'");
      phoneLayoutView= view;
      view.setOnClickListener(new PhoneClickListener(this,target));

      // Same id as shopHeaderLogo above, so the image click listener lands on the view already
      // stored in that field.
      view = finder.findRequiredView(source, R.id.shop_header_logo, "method 'onBtnImageClick'");
      imageButtonView = view;
      view.setOnClickListener(new ImageClickListener(this,target));
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the final step of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopHeaderLogo = null;
    target.shopHeaderPhotoNumber = null;
    target.shopHeaderName = null;
    target.shopHeaderScore = null;
    target.shopHeaderVoucher = null;
    target.shopHeaderScoreText = null;
    target.shopHeaderAvgPrice = null;
    target.shopHeaderAddress = null;

    target.shopHeaderHotTitle = null;

      // Clearing each listener drops its references to this binder and the target, and nulling the
      // field lets the view be released.
      addressView.setOnClickListener(null);
      addressView = null;

    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    imageButtonView.setOnClickListener(null);
    imageButtonView = null;

    this.target = null;
  }
}
