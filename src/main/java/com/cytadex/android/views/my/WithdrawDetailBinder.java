/*
 * Binds views for the withdrawal detail screen in the ButterKnife manner. The constructor finds
 * each required view in source by id, casts it into the matching activity field, and attaches a
 * debounced click listener to the cancel button. unbind reverses this by nulling those fields and
 * detaching the listener. Binding has to happen before the activity reads the fields, and unbind
 * may run only once.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class WithdrawDetailBinder<T extends WithdrawDetailAct> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses a null value to detect a second
     * unbind.
     */
    protected T target;

    /**
     * Kept apart from target.btnCancel because unbind nulls that field but still needs the view to
     * remove its listener.
     */
    private View cancelView;

        public WithdrawDetailBinder(final T target, Finder finder, Object source) {
            this.target = target;

                View view;
                target.textAmount = finder.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
                target.textState = finder.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
                target.textApplyTime = finder.findRequiredViewAsType(source, R.id.text_apply_time, "field 'textApplyTime'", TextView.class);
                target.textComeTime = finder.findRequiredViewAsType(source, R.id.text_come_time, "field 'textComeTime'", TextView.class);
                target.textBank = finder.findRequiredViewAsType(source, R.id.text_bank, "field 'textBank'", TextView.class);
                target.textUsername = finder.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", TextView.class);
                target.textBankCard = finder.findRequiredViewAsType(source, R.id.text_bank_card, "field 'textBankCard'", TextView.class);
                // The cancel button is fetched as a plain View first so the same view can be cast
                // into btnCancel and also keep the listener. The description string is used in the
                // failure message if the id is missing.
                view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBtnClick'");
                target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
                cancelView = view;
            // The listener holds both this binder and the activity, and calls the activity's
            // parameterless onBtnClick.
            cancelView.setOnClickListener(
            new WithdrawDetailCancelClickListener(this, target));

                target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws IllegalStateException instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.textAmount = null;
            target.textState = null;
            target.textApplyTime = null;
            target.textComeTime = null;
            target.textBank = null;
            target.textUsername = null;
            target.textBankCard = null;
            target.btnCancel = null;
            target.title_bar = null;

            // Removing the listener lets the button drop its reference to the listener, which
            // holds this binder and the activity.
            cancelView.setOnClickListener(null);
            cancelView = null;

            this.target = null;
        }
    }
