/*
 * Shows a dialog at the bottom of the screen whose call button is labelled with the phone number.
 * Tapping call passes the number to the listener. Both buttons dismiss the dialog.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

public class TelphoneDialog extends BaseDialog2 implements View.OnClickListener {

    /**
     * The empty default is replaced by the constructor argument, even when that argument is null.
     */
    private String phoneNumber = "";
    private CallConfirmListener listener;
    private Button callButton;
    private Button cancelButton;

    public TelphoneDialog(Context context, String phoneNumber, CallConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telphone_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        bindViews();
    }

    /**
     * Must run after setContentView, or both lookups return null.
     */
    public void bindViews() {
        callButton = (Button) findViewById(R.id.telphone_dialog_btn_call);
        cancelButton = (Button) findViewById(R.id.telphone_dialog_btn_cancel);
        callButton.setText(phoneNumber);
        callButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel button skips the listener and only dismisses.
        if (v.getId() == R.id.telphone_dialog_btn_call) {
            listener.onCall(phoneNumber);
        }
        dismiss();
    }

    public interface CallConfirmListener {
        void onCall(String phoneNumber);
    }
}
