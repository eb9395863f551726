/*
 * Binds GoodsEvaluationAct's goods layout, evaluation text box and title bar by id, and routes the
 * confirm button through a debouncing listener to onBtnClick. confirmView is kept only so unbind
 * can detach that listener. unbind nulls the fields it set and may be called once; a second call
 * throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class GoodsEvaluationActBinding<T extends GoodsEvaluationAct> implements Unbinder {
  protected T target;

  private View confirmView;

  public GoodsEvaluationActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.orderDetailGoodsLayout = finder.findRequiredViewAsType(source, R.id.order_detail_goods_layout, "field 'orderDetailGoodsLayout'", LinearLayout.class);
    target.editEvaluation = finder.findRequiredViewAsType(source, R.id.edit_evaluation, "field 'editEvaluation'", EditText.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // The confirm button is not stored in a field on the activity, because only its click is
    // bound.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnClick'");
    confirmView = view;
    view.setOnClickListener(new GoodsEvaluationConfirmClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderDetailGoodsLayout = null;
    target.editEvaluation = null;
    target.title_bar = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
