/*
 * Binds the red-package activity's drag layout, buy button and title bar from the source and wires
 * the buy button's click to RedPackageBuyClickListener. unbind nulls those fields, detaches that
 * listener and drops the target, so a second unbind throws.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;
import com.cytadex.components.widget.DragLayout;

public class RedPackageInfoBinder<T extends RedPackageInfoAct> implements Unbinder {
  protected T target;

  private View btnNowBuyView;

  public RedPackageInfoBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.redPackageDragLayout = finder.findRequiredViewAsType(source, R.id.red_package_drag_layout, "field 'redPackageDragLayout'", DragLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_now_buy, "field 'btnNowBuy' and method 'onBtnClick'");
    target.btnNowBuy = finder.castView(view, R.id.btn_now_buy, "field 'btnNowBuy'", TextView.class);
    // The raw view is kept so that unbind can still remove its click listener after the activity's
    // btnNowBuy field has been cleared.
    btnNowBuyView = view;
    view.setOnClickListener(new RedPackageBuyClickListener(this, target));
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.redPackageDragLayout = null;
    target.btnNowBuy = null;
    target.title_bar = null;

    // The listener is removed through the saved view, because the target field pointing at the
    // button was nulled just above.
    btnNowBuyView.setOnClickListener(null);
    btnNowBuyView = null;
    this.target = null;
  }
}
