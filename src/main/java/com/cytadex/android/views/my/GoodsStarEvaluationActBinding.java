/*
 * Binds GoodsStarEvaluationAct's star row, goods layout, evaluation text box, rating bar and title
 * bar by id, and sends confirm clicks through a debouncing listener to onBtnClick. Each required
 * lookup throws if its id is absent, so the layout must contain all six ids. confirmView is kept
 * so unbind can detach its listener. unbind clears every bound field once and throws
 * IllegalStateException on a repeat call.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class GoodsStarEvaluationActBinding<T extends GoodsStarEvaluationAct> implements Unbinder {
  protected T target;

  private View confirmView;

  public GoodsStarEvaluationActBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llStar = finder.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.orderDetailGoodsLayout = finder.findRequiredViewAsType(source, R.id.order_detail_goods_layout, "field 'orderDetailGoodsLayout'", LinearLayout.class);
    target.editEvaluation = finder.findRequiredViewAsType(source, R.id.edit_evaluation, "field 'editEvaluation'", EditText.class);
    // barStart is only stored; this binding attaches no rating listener.
    target.barStart = finder.findRequiredViewAsType(source, R.id.bar_start, "field 'barStart'", RatingBar.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnClick'");
    confirmView = view;
    view.setOnClickListener(new GoodsStarConfirmClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llStar = null;
    target.orderDetailGoodsLayout = null;
    target.editEvaluation = null;
    target.barStart = null;
    target.title_bar = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
