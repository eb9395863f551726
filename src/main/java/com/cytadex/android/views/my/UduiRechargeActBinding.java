/*
 * Binds the recharge screen's number, password and auth code inputs, along with its auth code
 * image, change area, confirm button and title bar. Each is set on the activity through a Finder,
 * and every one is nulled on unbind.
 */
package com.cytadex.android.views.my;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cytadex.android.R;
import com.cytadex.components.titlebar.TitleBar;

public class UduiRechargeActBinding<T extends UduiRechargeAct> implements Unbinder {
    protected T target;

    public UduiRechargeActBinding(T target, Finder finder, Object view) {
        this.target = target;

        // Every lookup is required, so a layout that lacks any of these ids fails at bind time
        // instead of leaving a field null.
        target.editUduiNumber = finder.findRequiredViewAsType(view, R.id.edit_Udui_number, "field 'editUduiNumber'", EditText.class);
        target.editUduiPassword = finder.findRequiredViewAsType(view, R.id.edit_udui_password, "field 'editUduiPassword'", EditText.class);
        target.editAuthCode = finder.findRequiredViewAsType(view, R.id.edit_auth_code, "field 'editAuthCode'", EditText.class);
        // RechargeAuthCodeSubscriber sets the decoded bitmap into this view, so it must be bound
        // before that response is handled.
        target.imageAuthCode = finder.findRequiredViewAsType(view, R.id.image_auth_code, "field 'imageAuthCode'", ImageView.class);
        target.llChange = finder.findRequiredViewAsType(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        target.btnConfirmPay = finder.findRequiredViewAsType(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
        target.title_bar = finder.findRequiredViewAsType(view, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editUduiNumber = null;
        target.editUduiPassword = null;
        target.editAuthCode = null;
        target.imageAuthCode = null;
        target.llChange = null;
        target.btnConfirmPay = null;
        target.title_bar = null;

        this.target = null;
    }
}
