/*
 * BaseDialog2 variant tied to the confirm-dialog theme. Every constructor reaches the one-argument
 * form, so that theme is applied.
 */
package com.cytadex.components.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.cytadex.components.R;

public class ConfirmDialog extends BaseDialog2 {

    public ConfirmDialog(Context context) {
        super(context, R.style.UDuiDialog_Confirm);
    }

    // 主题参数被忽略，始终使用确认对话框主题
    public ConfirmDialog(Context context, int themeResId) {
        this(context);
    }

    /**
     * The cancelable flag and cancel listener are set after the themed dialog is built.
     */
    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

}
