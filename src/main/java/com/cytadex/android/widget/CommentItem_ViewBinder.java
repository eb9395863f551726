/*
 * Butter Knife binder for CommentItem; bind builds a new CommentItemBinder from the target, finder
 * and source and returns it as the Unbinder.
 */
package com.cytadex.android.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentItem_ViewBinder implements ViewBinder<CommentItem> {
  @Override
  public Unbinder bind(Finder finder, CommentItem target, Object source) {
    return new CommentItemBinder<>(target, finder, source);
  }
}
