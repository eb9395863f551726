/*
 * Wires a GetImageCodeDialog's layout views into the dialog's fields through ButterKnife's Finder
 * and attaches click listeners to the image and the confirm button. unbind() reverses all of this,
 * and the binding can be used only once. Each lookup's description string names the field and
 * method it serves, for the error raised when a required view is missing.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;

public class GetImageCodeDialogBinding<T extends GetImageCodeDialog> implements Unbinder {
    protected T target;

    /**
     * These views are kept only so unbind() can remove their click listeners.
     */
    private View viewImageCode;

    private View viewButtonConfirm;

    public GetImageCodeDialogBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.blankHorizontalDivide = finder.findRequiredView(source, R.id.horizontal_divide, "field 'blankHorizontalDivide'");
        target.editImageCode = finder.findRequiredViewAsType(source, R.id.edit_image_code, "field 'editImageCode'", EditText.class);
        // The image view is fetched as a plain View and then cast, because that one view is both
        // stored in a field and given the listener that requests a new code.
        view = finder.findRequiredView(source, R.id.image_code, "field 'imageCode' and method 'onRegetImageCodeClick'");
        target.imageCode = finder.castView(view, R.id.image_code, "field 'imageCode'", ImageView.class);
        viewImageCode = view;
        view.setOnClickListener(new RegetImageCodeClickListener(this, target));
        target.linear = finder.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onBtnConfirmClick'");
        target.buttonConfirm = finder.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        viewButtonConfirm = view;
        view.setOnClickListener(new GetImageCodeDialogClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind(), so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.blankHorizontalDivide = null;
        target.editImageCode = null;
        target.imageCode = null;
        target.linear = null;
        target.buttonConfirm = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // listeners that point back at the dialog.
        viewImageCode.setOnClickListener(null);
        viewImageCode = null;
        viewButtonConfirm.setOnClickListener(null);
        viewButtonConfirm = null;

        this.target = null;
    }
}
