/*
 * Binds a SpecsItemView's specName label and mFlowlayout to the views with ids specName and
 * id_flowlayout inside source. Both lookups are required, so a missing view or one of the wrong
 * type makes the constructor throw.
 */
package com.cytadex.android.widget.goods;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.android.activitys.search.FlowLayout;

public class SpecsItemViewBinding<T extends SpecsItemView> implements Unbinder {
  protected T target;

  public SpecsItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.specName = finder.findRequiredViewAsType(source, R.id.specName, "field 'specName'", TextView.class);
    target.mFlowlayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowlayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: it clears both fields and drops target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.specName = null;
    target.mFlowlayout = null;

    this.target = null;
  }
}
