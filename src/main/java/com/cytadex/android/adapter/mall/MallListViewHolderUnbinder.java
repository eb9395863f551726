/*
 * Fills the fields of a MallListviewAdapter ViewHolder with views found by id in a Butterknife
 * source: mallListviewView as a plain view, the type name as a TextView and the container as a
 * RelativeLayout, each of which must exist. unbind nulls all three fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.cytadex.android.adapter.mall;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class MallListViewHolderUnbinder<T extends MallListviewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public MallListViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mallListviewView = finder.findRequiredView(source, R.id.mall_listview_view, "field 'mallListviewView'");
        target.mallListviewTypename = finder.findRequiredViewAsType(source, R.id.mall_listview_typename, "field 'mallListviewTypename'", TextView.class);
        target.mallListviewLinear = finder.findRequiredViewAsType(source, R.id.mall_listview_linear, "field 'mallListviewLinear'", RelativeLayout.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mallListviewView = null;
        target.mallListviewTypename = null;
        target.mallListviewLinear = null;

        this.target = null;
    }
}
