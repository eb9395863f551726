/*
 * Looks up a comment row's avatar, name, time and text views in source through the Finder and
 * stores them in the target's fields. unbind later sets those fields, and the binder's own
 * reference, back to null.
 */
package com.cytadex.android.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;

/**
 * Binds the avatar, name, time and text views of a CommentItem.
 */
public class CommentItemBinder<T extends CommentItem> implements Unbinder {
  protected T target;

  public CommentItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error raised when a required view is missing.
    target.commentItemAvatar = finder.findRequiredViewAsType(source, R.id.comment_item_avatar, "field 'commentItemAvatar'", CircleImageView.class);
    target.commentItemName = finder.findRequiredViewAsType(source, R.id.comment_item_name, "field 'commentItemName'", TextView.class);
    target.commentItemTime = finder.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
    target.commentItemText = finder.findRequiredViewAsType(source, R.id.comment_item_text, "field 'commentItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentItemAvatar = null;
    target.commentItemName = null;
    target.commentItemTime = null;
    target.commentItemText = null;

    this.target = null;
  }
}
