/*
 * Binds the six views of a MyNoticeAdapter.ViewHolder for a notice row and releases them. The
 * constructor keeps the target and looks up each view in source through the Finder, which fails on
 * any ID it cannot find. unbind sets all six fields and the target to null, and throws
 * IllegalStateException if it is called again.
 */
package com.cytadex.android.adapter.user;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MyNoticeViewBinding<T extends MyNoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyNoticeViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMessageText = finder.findRequiredViewAsType(source, R.id.tv_message_text, "field 'tvMessageText'", TextView.class);
    target.tvMessageTitle = finder.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessgaeTime = finder.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessgaeTime'", TextView.class);
    target.ivMessageImage = finder.findRequiredViewAsType(source, R.id.iv_message_image, "field 'ivMessageImage'", ImageView.class);
    target.rlToReadBtn = finder.findRequiredViewAsType(source, R.id.rl_to_read_btn, "field 'rlToReadBtn'", RelativeLayout.class);
    // dividerLine is fetched with findRequiredView, which returns a plain View with no type check,
    // unlike the other five lookups.
    target.dividerLine = finder.findRequiredView(source, R.id.view_divider_line, "field 'dividerLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageText = null;
    target.tvMessageTitle = null;
    target.tvMessgaeTime = null;
    target.ivMessageImage = null;
    target.rlToReadBtn = null;
    target.dividerLine = null;

    this.target = null;
  }
}
