/*
 * Binds the check-product dialog's list, layout and text views onto the target's fields when
 * constructed, and routes debounced clicks on the container view to onOutMainLayout. unbind nulls
 * every bound field, detaches that listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class CheckProductAreaDialogBinding<T extends CheckProductAreaDialog> implements Unbinder {
    protected T target;

    private View outsideView;

    public CheckProductAreaDialogBinding(T t, Finder finder, Object source) {
        this.target = t;

        // The description string names the field in the error ButterKnife raises when the id is
        // absent from source or has another type.
        t.checkProductList = finder.findRequiredViewAsType(source, R.id.check_product_list, "field 'checkProductList'", ListView.class);
        t.checkProductLinear = finder.findRequiredViewAsType(source, R.id.check_product_linear, "field 'checkProductLinear'", LinearLayout.class);
        t.title = finder.findRequiredViewAsType(source, R.id.check_product_title, "field 'title'", TextView.class);
        t.checkProductBackcar = finder.findRequiredViewAsType(source, R.id.check_product_backcar, "field 'checkProductBackcar'", TextView.class);
        t.checkProductRemovegood = finder.findRequiredViewAsType(source, R.id.check_product_removegood, "field 'checkProductRemovegood'", TextView.class);
        t.checkProductBackcarAll = finder.findRequiredViewAsType(source, R.id.check_product_backcar_all, "field 'checkProductBackcarAll'", TextView.class);
        // The container is not stored on the target; outsideView keeps it only so that unbind can
        // detach its click listener.
        View view = finder.findRequiredView(source, R.id.check_dialog_container, "method 'onOutMainLayout'");
        this.outsideView = view;
        view.setOnClickListener(new CheckProductOutsideClickListener(this, t));
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.checkProductList = null;
            t.checkProductLinear = null;
            t.title = null;
            t.checkProductBackcar = null;
            t.checkProductRemovegood = null;
            t.checkProductBackcarAll = null;
            this.outsideView.setOnClickListener(null);
            this.outsideView = null;
            this.target = null;
        }
    }
}
