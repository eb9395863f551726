/*
 * Binds a PayMethodView, or a subclass, to the views inside source, and later releases them. The
 * constructor looks up each required id and fills the target's fields. It builds both lists in
 * coin, Alipay, WeChat order so the indexes the listeners use line up. unbind nulls those fields
 * and the target, so a second call throws.
 */
package com.cytadex.android.widget.order;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.cytadex.android.R;

public class PayMethodViewUnbinder<T extends PayMethodView> implements Unbinder {
  protected T target;

  public PayMethodViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.payMethodAmount = finder.findRequiredViewAsType(source, R.id.pay_method_amount, "field 'payMethodAmount'", TextView.class);
    // The order here fixes the indexes of btnPaysll and btnPays; changing it would change which
    // box each listener treats as index 0, 1 and 2.
    target.btnPaysll = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.pay_method_btn_udui_ll, "field 'btnPaysll'", LinearLayout.class), 
        finder.findRequiredViewAsType(source, R.id.pay_method_btn_ali_ll, "field 'btnPaysll'", LinearLayout.class), 
        finder.findRequiredViewAsType(source, R.id.pay_method_btn_wechat_ll, "field 'btnPaysll'", LinearLayout.class));
    target.btnPays = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.btn_pay_udui, "field 'btnPays'", CheckBox.class), 
        finder.findRequiredViewAsType(source, R.id.btn_pay_ali, "field 'btnPays'", CheckBox.class), 
        finder.findRequiredViewAsType(source, R.id.btn_pay_wechat, "field 'btnPays'", CheckBox.class));
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target marks an unbinder that has already been used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMethodAmount = null;
    target.btnPaysll = null;
    target.btnPays = null;

    this.target = null;
  }
}
