/*
 * Binds the title bar of a MallOrderPayDetailActivity and gives the success button a debounced
 * listener that calls onSuccessbtnClick. The button view is kept so unbind can remove its
 * listener. unbind clears the title bar, the listener and the target, and throws if called again.
 */
package com.cytadex.android.activitys.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class PayDetailBinder<T extends MallOrderPayDetailActivity> implements Unbinder {
  protected T target;

  private View successButton;

  public PayDetailBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View successButton = finder.findRequiredView(source, R.id.successbtn, "method 'onSuccessbtnClick'");
    this.successButton = successButton;
    successButton.setOnClickListener(new PaySuccessClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    successButton.setOnClickListener(null);
    successButton = null;

    this.target = null;
  }
}
