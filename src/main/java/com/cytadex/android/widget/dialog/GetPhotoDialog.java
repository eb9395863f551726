package com.cytadex.android.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.cytadex.android.R;
import com.cytadex.components.dialog.BaseDialog2;

/**
 * Bottom sheet for taking or choosing a photo. The choice goes to PhotoChoiceListener.
 */
public class GetPhotoDialog extends BaseDialog2 implements View.OnClickListener {

    private Context context;
    private PhotoChoiceListener listener;

    public GetPhotoDialog(Context context, PhotoChoiceListener listener) {
        super(context);
        // onClick casts this to Activity, so the context must be an Activity.
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getphoto_dialog);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // parent and cancel fall through to default and only dismiss. Tapping the root area closes
        // the dialog.
        findViewById(R.id.parent).setOnClickListener(this);
        findViewById(R.id.takephoto_btn).setOnClickListener(this);
        findViewById(R.id.choosephoto_btn).setOnClickListener(this);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, including cancel. The result is ignored, and the listener is called
        // without waiting for it.
        new RxPermissions((Activity)this.context).c(Manifest.permission.CAMERA).subscribe();
        switch (v.getId()) {
            //拍照添加图片
            case R.id.takephoto_btn:
                listener.onTakePhoto();
                break;
            //选择图片
            case R.id.choosephoto_btn:
                listener.onChoosePhoto();
                break;
            default:
                break;
        }
        // Every click dismisses, after any listener call.
        dismiss();
    }

    /**
     * 选择照片
     */
    public static interface PhotoChoiceListener {
        void onTakePhoto();

        void onChoosePhoto();
    }

}
