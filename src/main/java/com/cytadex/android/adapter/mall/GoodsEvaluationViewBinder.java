/*
 * Binds an evaluation list row in ButterKnife style. The constructor looks up the avatar,
 * username, date and content views in the source and stores them on the holder, and unbind clears
 * them.
 */
package com.cytadex.android.adapter.mall;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.CircleImageView;

public class GoodsEvaluationViewBinder<T extends GoodsEvaluationListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails at bind time with the
   * quoted field name in the message.
   */
  public GoodsEvaluationViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", CircleImageView.class);
    target.textUsername = finder.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", TextView.class);
    target.textDate = finder.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.textUsername = null;
    target.textDate = null;
    target.textContent = null;

    this.target = null;
  }
}
