/*
 * Binds the bank card update screen: the cardholder and card number fields, their delete icons,
 * the card type spinner and the title bar. It attaches debounced click listeners to the two delete
 * icons and the save button. Those three clickable views are also kept privately, so unbind can
 * detach their listeners as well as clearing the activity's fields.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class UpdateBankCardActBinding<T extends UpdateBankCardAct> implements Unbinder {
    protected T target;

    private View cardholderDeleteView;
    private View cardNumberDeleteView;
    private View nextStepView;

    public UpdateBankCardActBinding(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.editCardholder = finder.findRequiredViewAsType(source, R.id.edit_cardholder, "field 'editCardholder'", EditText.class);
        // The icon is looked up once as a plain View and then cast to ImageView for the field, so
        // the field and the click listener share the same instance.
        view = finder.findRequiredView(source, R.id.btn_del_cardholder, "field 'btnDelCardholder' and method 'onBtnDeleteClick'");
        target.btnDelCardholder = finder.castView(view, R.id.btn_del_cardholder, "field 'btnDelCardholder'", ImageView.class);
        cardholderDeleteView = view;
        // Each listener gets this binding and the target, and forwards taps to the target's
        // methods.
        view.setOnClickListener(new CardholderDeleteClickListener(this, target));
        target.editCardNumber = finder.findRequiredViewAsType(source, R.id.edit_card_number, "field 'editCardNumber'", EditText.class);
        view = finder.findRequiredView(source, R.id.btn_del_card_number, "field 'btnDelCardNumber' and method 'onBtnDeleteClick'");
        target.btnDelCardNumber = finder.castView(view, R.id.btn_del_card_number, "field 'btnDelCardNumber'", ImageView.class);
        cardNumberDeleteView = view;
        view.setOnClickListener(new CardNumberDeleteClickListener(this, target));
        target.spinnerCardType = finder.findRequiredViewAsType(source, R.id.spinner_card_type, "field 'spinnerCardType'", Spinner.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // The save button has no field on the activity; only nextStepView holds it.
        view = finder.findRequiredView(source, R.id.btn_confirm_save, "method 'onBtnClick'");
        nextStepView = view;
        view.setOnClickListener(new NextStepClickListener(this, target));
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editCardholder = null;
        target.btnDelCardholder = null;
        target.editCardNumber = null;
        target.btnDelCardNumber = null;
        target.spinnerCardType = null;
        target.title_bar = null;

        // Listeners are removed before the view references are dropped, so the detached views no
        // longer call into the activity.
        cardholderDeleteView.setOnClickListener(null);
        cardholderDeleteView = null;
        cardNumberDeleteView.setOnClickListener(null);
        cardNumberDeleteView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;

        // Cleared last, which makes a second unbind throw at the check above.
        this.target = null;
    }
}
