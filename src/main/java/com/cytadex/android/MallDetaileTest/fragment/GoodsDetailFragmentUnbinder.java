/*
 * Holds the ButterKnife bindings for a GoodsDetailFragment. The constructor looks up the sliding
 * layout and the tishi text view through the Finder and stores them on the fragment, and unbind
 * nulls both fields and then the target.
 */
package com.cytadex.android.MallDetaileTest.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.MallDetaileTest.widget.SlidingDetailsLayout;
import com.cytadex.android.R;

public class GoodsDetailFragmentUnbinder<T extends GoodsDetailFragment> implements Unbinder
{
  protected T target;

  public GoodsDetailFragmentUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;

    target.slidingDetailsLayout = finder.findRequiredViewAsType(source, R.id.slidingDetailsLayout, "field 'slidingDetailsLayout'", SlidingDetailsLayout.class);
    target.tishi = finder.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
  }

  @Override
  public void unbind()
  {
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidingDetailsLayout = null;
    target.tishi = null;

    target = null;
  }
}
