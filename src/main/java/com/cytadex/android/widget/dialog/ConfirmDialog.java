/*
 * Builds a two-button confirmation dialog from a layout in the constructor, then offers chained
 * setters that each return this so captions, hint, message and click listeners can be set in one
 * expression before show(). The listener fields record only what a caller supplied, and show()
 * reads them to give every button without one a shared listener that just dismisses. A maintainer
 * must call the setters before show() for the defaults to behave this way.
 */
package com.cytadex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytadex.android.R;

public class ConfirmDialog {

    private Dialog dialog;
    private Button leftButton;
    private Button rightButton;
    private TextView hintText;
    private TextView messageText;

    /**
     * One instance serves both buttons; it holds a reference back to this dialog so a click can
     * call dismiss().
     */
    private View.OnClickListener dismissListener = new DismissClickListener(this);

    private View.OnClickListener defaultListener;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public ConfirmDialog(Context context) {
        initDialog(context);
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context, R.style.DefaultDialog);
        View content = View.inflate(context, R.layout.dialog_confirm, null);

        leftButton = (Button) content.findViewById(R.id.button_left);
        // Default captions are set here so a dialog built without setLeftText or setRightText
        // still shows labelled buttons.
        leftButton.setText("取消");
        rightButton = (Button) content.findViewById(R.id.button_right);
        rightButton.setText("确定");

        hintText = (TextView) content.findViewById(R.id.hint_1);
        messageText = (TextView) content.findViewById(R.id.hint_2);

        dialog.setContentView(content);
        dialog.setCancelable(true);
        // The back key cancels the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
    }

    public ConfirmDialog setLeftText(String left) {
        if (leftButton != null) {
            leftButton.setText(left);
        }
        return this;
    }

    public ConfirmDialog setRightText(String right) {
        if (rightButton != null) {
            rightButton.setText(right);
        }
        return this;
    }

    /**
     * A null or empty hint sets the view to GONE so it takes no layout space; a later non-empty
     * call makes it VISIBLE again, so the same dialog can be reused.
     */
    public ConfirmDialog setHintText(String hint) {
        if (hintText != null) {
            if (TextUtils.isEmpty(hint)) {
                hintText.setVisibility(View.GONE);
            } else {
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(hint);
            }
        }
        return this;
    }

    public ConfirmDialog setMessageText(String mMessage) {
        if (messageText != null) {
            if (TextUtils.isEmpty(mMessage)) {
                messageText.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(mMessage);
            }
        }
        return this;
    }

    /**
     * Unlike the text setters, this does not check the button for null. Passing null clears the
     * stored listener, so show() will install the dismiss listener instead.
     */
    public ConfirmDialog setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
        leftButton.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialog setRightClickListener(View.OnClickListener listener) {
        this.rightClickListener = listener;
        rightButton.setOnClickListener(listener);
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public ConfirmDialog show() {
        if (dialog != null) {
            // buttons without a listener just close the dialog
            if (leftClickListener == null) {
                // This assigns dismissListener to the field, so later show() calls see it as set
                // and keep it.
                setLeftClickListener(dismissListener);
            }
            if (rightClickListener == null) {
                setRightClickListener(dismissListener);
            }
            // This skips dialog.show() when the dialog is already visible, so calling show() twice
            // has no further effect.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
