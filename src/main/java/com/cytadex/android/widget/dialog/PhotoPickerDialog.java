/*
 * Bottom sheet that offers take photo, choose photo or cancel. A click on either photo button
 * reports a source code to PhotoSourceListener, 0 for take photo and 1 for choose photo, and then
 * dismisses. Cancel only dismisses. The views are looked up in onCreate, so they exist only once
 * the dialog has been created.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

public class PhotoPickerDialog extends BaseDialog2 implements View.OnClickListener {
    TextView takePhotoButton;
    TextView choosePhotoButton;

    Button cancelButton;

    private PhotoSourceListener callback;

    public PhotoPickerDialog(Context context,PhotoSourceListener callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sheet);
        // Full width with wrap-content height, and together with bottom gravity this keeps the
        // sheet at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        takePhotoButton= (TextView) findViewById(R.id.takephoto_btn);
        choosePhotoButton= (TextView) findViewById(R.id.choosephoto_btn);
        cancelButton= (Button) findViewById(R.id.dialog_btn_cancel);
        choosePhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    public interface PhotoSourceListener{
        void onSourceSelected(int source);
    }

    @Override
    public void onClick(View v) {
        // Any other id, including cancel, skips the callback but still reaches dismiss.
        switch (v.getId()){
            case R.id.takephoto_btn:
                callback.onSourceSelected(0);
                break;
            case R.id.choosephoto_btn:
                callback.onSourceSelected(1);
                break;
            default:
                break;
        }
        dismiss();
    }
}
