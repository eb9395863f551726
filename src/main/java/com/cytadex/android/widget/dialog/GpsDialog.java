/*
 * Shows a centred dialog with a single confirm view. Touches outside the dialog do not close it. A
 * confirm click calls the listener, then dismisses.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

public class GpsDialog extends BaseDialog2 implements View.OnClickListener {

    private GpsConfirmListener listener;
    private TextView confirmView;

    public GpsDialog(Context context, GpsConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    /**
     * Must run after setContentView, or findViewById returns null and setOnClickListener throws.
     */
    public void bindViews(){
        confirmView = (TextView)findViewById(R.id.gps_confirm);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view is registered; any other view passed in would just dismiss.
        if(v.getId() == R.id.gps_confirm) {
            listener.onConfirm();
        }
        dismiss();
    }

    public static interface GpsConfirmListener {
        void onConfirm();
    }
}
