/*
 * Binds the order-buy screen's views into fields of the activity and wires its listeners. Both
 * amount fields send text changes to onMoneyChange, and the confirm button sends debounced clicks
 * to onEnterClick. Every lookup is required, so the layout must already be set when the
 * constructor runs, or ButterKnife throws on the first missing id. unbind nulls every field,
 * detaches each listener it added, and may run only once per binding.
 */
package com.cytadex.android.activitys.order;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

/**
 * The generic T lets any subclass of OrderBuyActivity be bound. target holds the bound activity
 * from construction until unbind clears it.
 */
public class OrderBuyActivityBinding<T extends OrderBuyActivity> implements Unbinder {
    /**
     * The raw views and watcher instances are kept so unbind can remove exactly the listeners
     * added here, after the target's fields are nulled.
     */
    private View view;

    private TextWatcher textWatcher;
    private View view2;

    private TextWatcher textWatcher2;
    private View view3;
    protected T target;

    public OrderBuyActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The uncast view is kept in view before casting. unbind needs it to remove the watcher
        // after target.moneyText is already null.
        view = finder.findRequiredView(source, R.id.order_buy_et_money, "field 'moneyText' and method 'onMoneyChange'");
        target.moneyText = finder.castView(view, R.id.order_buy_et_money, "field 'moneyText'", EditText.class);
        // The watcher keeps this binding and the target; each keystroke in the amount field
        // reaches target.onMoneyChange.
        textWatcher = new MoneyTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(textWatcher);
        target.shopNameView = finder.findRequiredViewAsType(source, R.id.order_buy_shop_name, "field 'shopNameView'", TextView.class);
        target.shopNameAct = finder.findRequiredViewAsType(source, R.id.order_buy_shop_act, "field 'shopNameAct'", TextView.class);
        target.amountView = finder.findRequiredViewAsType(source, R.id.order_buy_amount, "field 'amountView'", TextView.class);
        target.voucherView = finder.findRequiredViewAsType(source, R.id.order_buy_voucher, "field 'voucherView'", TextView.class);
        target.voucherMaxView = finder.findRequiredViewAsType(source, R.id.order_buy_max_voucher, "field 'voucherMaxView'", TextView.class);
        target.totalPayView = finder.findRequiredViewAsType(source, R.id.order_buy_money, "field 'totalPayView'", TextView.class);
        // notPayView is bound the same way as moneyText, with its own watcher instance and its own
        // saved view, so each can be detached separately.
        view2 = finder.findRequiredView(source, R.id.order_buy_price_not, "field 'notPayView' and method 'onMoneyChange'");
        target.notPayView = finder.castView(view2, R.id.order_buy_price_not, "field 'notPayView'", EditText.class);

        textWatcher2 = new NotPayTextWatcher2(this, target);
        ((TextView) view2).addTextChangedListener(textWatcher2);

        target.giveVoucherView = finder.findRequiredViewAsType(source, R.id.order_buy_give_voucher, "field 'giveVoucherView'", TextView.class);
        target.btnTicket = finder.findRequiredViewAsType(source, R.id.order_buy_switch, "field 'btnTicket'", SwitchButton.class);
        target.linearVoucher = finder.findRequiredViewAsType(source, R.id.order_buy_linear_voucher, "field 'linearVoucher'", LinearLayout.class);
        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        // The confirm button is only a click target, not a field; its view is kept so unbind can
        // clear the listener.
        view3 = finder.findRequiredView(source, R.id.order_buy_sure_btn, "method 'onEnterClick'");
        view3.setOnClickListener(new EnterClickAction(this, target));

        // btnPays holds the three checkboxes in the order btn_pay_udui, btn_pay_ali,
        // btn_pay_wechat.
        target.btnPays = Utils.listOf(new CheckBox[]{
                finder.findRequiredViewAsType(source, R.id.btn_pay_udui, "field 'btnPays'", CheckBox.class),
                finder.findRequiredViewAsType(source, R.id.btn_pay_ali, "field 'btnPays'", CheckBox.class),
                finder.findRequiredViewAsType(source, R.id.btn_pay_wechat, "field 'btnPays'", CheckBox.class)
        });
        // btnPaysll holds the three matching layouts in the same order as btnPays, so index i in
        // one list lines up with index i in the other.
        target.btnPaysll = Utils.listOf(new LinearLayout[]{
                finder.findRequiredViewAsType(source, R.id.pay_method_btn_udui_ll, "field 'btnPaysll'", LinearLayout.class),
                finder.findRequiredViewAsType(source, R.id.pay_method_btn_ali_ll, "field 'btnPaysll'", LinearLayout.class),
                finder.findRequiredViewAsType(source, R.id.pay_method_btn_wechat_ll, "field 'btnPaysll'", LinearLayout.class)
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, because the first call clears target at
        // its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.moneyText = null;
            target.shopNameView = null;
            target.shopNameAct = null;
            target.amountView = null;
            target.voucherView = null;
            target.voucherMaxView = null;
            target.totalPayView = null;
            target.notPayView = null;
            target.giveVoucherView = null;
            target.btnTicket = null;
            target.linearVoucher = null;
            target.title_bar = null;
            target.btnPays = null;
            target.btnPaysll = null;

            ((TextView) this.view).removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
            view = null;

            ((TextView) this.view2).removeTextChangedListener(this.textWatcher2);
            this.textWatcher2 = null;
            view2 = null;

            view3.setOnClickListener(null);
            view3 = null;

            // Cleared last; this is the value the null check at the top reads on any later call.
            this.target = null;
        }
    }
}
