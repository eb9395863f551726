/*
 * Wraps an Android Dialog that shows the shop car layout with a cancel button, a confirm button, a
 * tip text view and a ShopCarNumberView. The constructor inflates the layout and looks up every
 * view once, so the listener setters can be called any time after construction. Each setter stores
 * its listener, and show() gives defaultListener to any button that still has none before it opens
 * the dialog. The user can close the dialog with the back key or by touching outside it.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.android.R;
import com.cytadex.components.widget.ShopCarNumberView;

public class DialogShopCar {

    private Dialog dialog;

    private Button cancelButton;
    private Button confirmButton;
    private TextView titleView;
    private ShopCarNumberView numberView;

    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    
    @BindView(R.id.linear_dialog) LinearLayout linearDialog;
	@BindView(R.id.hint1) TextView hint1;
	@BindView(R.id.blank_horizontal_divide) View blankHorizontalDivide;
	@BindView(R.id.button_layout)LinearLayout buttonLayout;

    public DialogShopCar(Context context) {
        initDialog(context);
    }

    private void initDialog(Context context) {
        // The dialog window uses the DialogStyle theme, not the default dialog theme.
        dialog = new Dialog(context, R.style.DialogStyle);
        View dialog_view = View.inflate(context, R.layout.dialog_shop_car, null);

        cancelButton = (Button) dialog_view.findViewById(R.id.button_cancel);
        // The button labels are set in code, so they replace any text the layout gives these
        // buttons.
        cancelButton.setText("取消");
        confirmButton = (Button) dialog_view.findViewById(R.id.button_confirm);
        confirmButton.setText("确定");

        titleView = (TextView) dialog_view.findViewById(R.id.text_dialog_tip);
        dialog.setContentView(dialog_view);
        numberView = (ShopCarNumberView) dialog_view.findViewById(R.id.goods_count_number_view);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    

    public Dialog getDialog() {
        return dialog;
    }





    /**
     * The stored listener is how show() tells that a caller chose one; returning this allows
     * chains such as new DialogShopCar(ctx).setConfirmListener(l).show().
     */
    public DialogShopCar setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public DialogShopCar setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        confirmButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Defaults are applied at show time rather than in the constructor, so a setter called at any
     * point before show() keeps its listener; calling show() while the dialog is already showing
     * only re-checks the listeners.
     */
    public void show(){
        if (dialog != null) {
            if (cancelListener == null) {
                setCancelListener(defaultListener);
            }
            if (confirmListener == null) {
                setConfirmListener(defaultListener);
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when show() needs it, although it is declared last.
     */
    private View.OnClickListener defaultListener = new DefaultClickListener(this);
}
