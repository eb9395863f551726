/*
 * Binds a GoodsBuyDialog's four view fields by resource id and attaches three debounced click
 * listeners, which forward to onBuyClick, onMainLayout and onBtnDelete. Each clicked view is kept
 * in a private field so unbind can clear its listener. unbind nulls the fields, detaches all three
 * listeners and drops the target, and a repeated call throws IllegalStateException.
 */
package com.cytadex.android.widget.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumberView;

public class GoodsBuyDialogUnbinder<T extends GoodsBuyDialog> implements Unbinder {
  protected T target;

  private View enterView;

  private View mainLayoutView;

  private View deleteView;

  public GoodsBuyDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.goodsBuyImage = finder.findRequiredViewAsType(source, R.id.goods_buy_dialog_image, "field 'goodsBuyImage'", ImageView.class);
    target.goodsBuyName = finder.findRequiredViewAsType(source, R.id.goods_buy_dialog_name, "field 'goodsBuyName'", TextView.class);
    target.goodsBuyNumber = finder.findRequiredViewAsType(source, R.id.goods_buy_dialog_number, "field 'goodsBuyNumber'", NumberView.class);
    target.goodsBuyDialogBtnAddShoppingCart = finder.findRequiredViewAsType(source, R.id.goods_buy_dialog_btn_add_shopping_cart, "field 'goodsBuyDialogBtnAddShoppingCart'", Button.class);
    // The add-to-cart button is looked up again as a plain View under the same id, so its field
    // and its click listener refer to the same button.
    view = finder.findRequiredView(source, R.id.goods_buy_dialog_btn_add_shopping_cart, "method 'onBuyClick'");
    enterView =view;
    view.setOnClickListener(new BuyEnterClickListener(this,target));
    // The root layout and the delete button get no dialog field; they are bound only for their
    // clicks.
    view = finder.findRequiredView(source, R.id.root_main_layout, "method 'onMainLayout'");
    mainLayoutView =view;
    view.setOnClickListener(new BuyMainLayoutClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onBtnDelete'");
    deleteView =view;
    view.setOnClickListener(new BuyDeleteClickListener(this,target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsBuyImage = null;
    target.goodsBuyName = null;
    target.goodsBuyNumber = null;
    target.goodsBuyDialogBtnAddShoppingCart = null;

    enterView.setOnClickListener(null);
    enterView = null;

    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
