/*
 * Connects the views of a GoodBottomFragment to its fields and later releases them. The
 * constructor looks up two web views, a radio group and two radio buttons through the Finder. Each
 * lookup is required, so a layout lacking one of these ids fails during binding. unbind nulls
 * those fields and the stored target.
 */
package com.cytadex.android.views.mall;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CustWebView;

public class GoodBottomFragmentBinder<T extends GoodBottomFragment> implements Unbinder {
  protected T target;

  public GoodBottomFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mallGoodsWebView = finder.findRequiredViewAsType(source, R.id.mall_goods_web_view, "field 'mallGoodsWebView'", CustWebView.class);
    target.mallProblemWebView = finder.findRequiredViewAsType(source, R.id.mall_problem_web_view, "field 'mallProblemWebView'", CustWebView.class);
    target.radioGroupDetail = finder.findRequiredViewAsType(source, R.id.group_detail, "field 'radioGroupDetail'", RadioGroup.class);
    target.radioGroupDetailGood = finder.findRequiredViewAsType(source, R.id.tv_goods, "field 'radioGroupDetailGood'", RadioButton.class);
    target.radioGroupDetailProblem = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'radioGroupDetailProblem'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallGoodsWebView = null;
    target.mallProblemWebView = null;
    target.radioGroupDetail = null;
    target.radioGroupDetailGood = null;
    target.radioGroupDetailProblem = null;

    // Clearing target last is what makes a later unbind call fail the null check above with
    // IllegalStateException.
    this.target = null;
  }
}
