/*
 * View binder for ShopCarNumDialog. The constructor fills the dialog's label, number view, layout,
 * divider and button fields from the source through the Finder. It then looks up the right button
 * a second time to attach ConfirmClickAction, which calls OnConfirmClick. unbind nulls those
 * fields, removes that listener and clears target, and it throws if called again.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.widget.NumberView;

public class ShopCarNumDialogBinder<T extends ShopCarNumDialog> implements Unbinder {
    protected T target;
    private View confirmView;

    public ShopCarNumDialogBinder(T target, Finder finder, Object source) {
        this.target = target;
        target.hint1 = finder.findRequiredViewAsType(source, R.id.hint_1, "field 'hint1'", TextView.class);
        target.shopcarNum = finder.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", NumberView.class);
        target.linearDialog = finder.findRequiredViewAsType(source, R.id.linear_dialog, "field 'linearDialog'", LinearLayout.class);
        // The divider is bound as a plain View with findRequiredView, so no type check is made on
        // it.
        target.blankHorizontalDivide = finder.findRequiredView(source, R.id.blank_horizontal_divide, "field 'blankHorizontalDivide'");
        target.buttonLeft = finder.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", Button.class);
        target.buttonRight = finder.findRequiredViewAsType(source, R.id.button_right, "field 'buttonRight'", Button.class);
        target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
        // button_right is looked up again here, so confirmView is the view also held in
        // buttonRight, and it is the one that carries the confirm listener.
        View view = finder.findRequiredView(source, R.id.button_right, "method 'OnConfirmClick'");
        this.confirmView = view;
        view.setOnClickListener(new ConfirmClickAction(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.hint1 = null;
            target.shopcarNum = null;
            target.linearDialog = null;
            target.blankHorizontalDivide = null;
            target.buttonLeft = null;
            target.buttonRight = null;
            target.buttonLayout = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.target = null;
        }
    }
}
