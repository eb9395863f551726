/*
 * Holds the ButterKnife bindings for a CommentFragment. The constructor looks up R.id.comment and
 * R.id.SSLayout in source through the Finder and assigns them to the fragment's fields, and unbind
 * nulls those fields and drops the target.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.MallDetaileTest.widget.SelectSpecificationsLayout;
import com.cytadex.android.R;

public class CommentFragmentUnbinder<T extends CommentFragment> implements Unbinder
{
  protected T target;

  public CommentFragmentUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;

    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.mSelectSFLayout = finder.findRequiredViewAsType(source, R.id.SSLayout, "field 'mSelectSFLayout'", SelectSpecificationsLayout.class);
  }

  @Override
  public void unbind()
  {
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comment = null;
    target.mSelectSFLayout = null;

    target = null;
  }
}
