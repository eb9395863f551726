/*
 * Binds the bank card screen of MyBankCardAct: the holder, number and bank labels, the title bar,
 * and the no-card and card panels. It also attaches two debounced click targets, one for binding a
 * new card and one for updating the current card. BankCardInfoSubscriber writes into these labels
 * and panels, so it relies on this binding having run. unbind nulls the six view fields, detaches
 * both listeners and clears target; a repeated unbind throws IllegalStateException.
 */
package com.cytadex.android.views.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class MyBankCardActBinding<T extends MyBankCardAct> implements Unbinder {
    protected T target;

    /**
     * Holds the view found under text_bind_bank, the one given BindBankCardClickListener, so
     * unbind can clear its listener.
     */
    private View llNoBankCardView;

    private View updateBankCardView;

    public MyBankCardActBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.textCardholder = finder.findRequiredViewAsType(source, R.id.tv_bank_card_holder, "field 'textCardholder'", TextView.class);
        target.textCardNumber = finder.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'textCardNumber'", TextView.class);
        target.textBank = finder.findRequiredViewAsType(source, R.id.text_bank, "field 'textBank'", TextView.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // ll_no_bank_card is looked up as a plain view and then cast to LinearLayout; it gets no
        // listener of its own.
        view = finder.findRequiredView(source, R.id.ll_no_bank_card, "field 'llNoBankCard'");
        target.llNoBankCard = finder.castView(view, R.id.ll_no_bank_card, "field 'llNoBankCard'", LinearLayout.class);
        // Chained assignment: the text_bind_bank view goes into both llNoBankCardView and the
        // local view before its listener is set.
        llNoBankCardView = view = finder.findRequiredView(source, R.id.text_bind_bank, "method 'onBindBankCardClick'");
        view.setOnClickListener(new BindBankCardClickListener(this, target));
        target.rlBankCardZone = finder.findRequiredViewAsType(source, R.id.rl_bank_card_zone, "field 'rlBankCardZone'", RelativeLayout.class);
        // The update link has a listener but no field on the target, so its view is kept only in
        // updateBankCardView.
        view = finder.findRequiredView(source, R.id.tv_bank_card_update, "method 'onUpdateBankCardClick'");
        updateBankCardView = view;
        view.setOnClickListener(new UpdateBankCardClickListener(this, target));
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textCardholder = null;
        target.textCardNumber = null;
        target.textBank = null;
        target.title_bar = null;
        target.llNoBankCard = null;
        target.rlBankCardZone = null;

        llNoBankCardView.setOnClickListener(null);
        llNoBankCardView = null;
        updateBankCardView.setOnClickListener(null);
        updateBankCardView = null;

        this.target = null;
    }
}
