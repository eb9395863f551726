/*
 * Wires five clickable views of the share layout to listener objects that forward to the target's
 * share and dismiss methods. No target fields are set. The views are kept so unbind can detach
 * their listeners. unbind throws when bindings are already cleared.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class ShareDialogUnbinder<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View weixinView;

  private View weixinFriendView;

  private View qqView;

  private View weiboView;

  private View cancelView;

  /**
   * Each listener gets this unbinder and the target; the description strings name the target
   * method for the Finder.
   */
  public ShareDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.share_weixinimg, "method 'onWeiXinShare'");
    weixinView = view;
    view.setOnClickListener(new WeixinShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share_wxfriendimg, "method 'onWeixinFriendShare'");
    weixinFriendView = view;
    view.setOnClickListener(new WeixinFriendShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share_qqimg, "method 'onQQShare'");
    qqView = view;
    view.setOnClickListener(new QqShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share_weiboimg, "method 'onWeiboShare'");
    weiboView = view;
    view.setOnClickListener(new WeiboShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share_canceltext_btn, "method 'onDismissButtonClick'");
    cancelView = view;
    view.setOnClickListener(new CancelShareClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is nulled at the end of unbind, so a second call throws before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    weixinView.setOnClickListener(null);
    weixinView = null;
    weixinFriendView.setOnClickListener(null);
    weixinFriendView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
