/*
 * Asks the user to type the characters from an image code fetched from the server and passes the
 * typed text to an ImageCodeListener. onCreate binds the views, sizes the window to wrap its
 * content in the center of the screen and starts the first image request; tapping the image asks
 * for a new one. Each image result is handled by an ImageCodeSubscriber that holds this dialog.
 * codeBitmap is protected and is released only through recycleBitmap.
 */
package com.cytadex.android.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;
import com.cytadex.components.dialog.BaseDialog2;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @description 获取图片验证码,带回调函数
 */

public class GetImageCodeDialog extends BaseDialog2 implements DialogInterface.OnDismissListener  {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_image_code)
    EditText editImageCode;
    @BindView(R.id.image_code)
    ImageView imageCode;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.horizontal_divide)
    View blankHorizontalDivide;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    private Unbinder unbinder;
    public String imageCodeValue;
    public ImageCodeListener listener;

    protected Bitmap codeBitmap;

    /**
     * With this constructor the listener stays null unless the public field is assigned later.
     */
    public GetImageCodeDialog(Context context) {
        super(context);
    }

    public GetImageCodeDialog(Context context, ImageCodeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagecode_dialog);
        unbinder = ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setOnDismissListener(this);
        loadImageCode();
    }

    /**
     * 加载图片验证码
     */
    private void loadImageCode() {
        // With no network only a toast is shown; no request is made and the current image stays in
        // place.
        if (!AppUtils.isNetworkAvailable(getContext(), false)) {
            ToastUtils.showReplacing(getContext(), "无网络连接");
        }else {
            // Fetched on the io scheduler and observed on the main thread, so the subscriber runs
            // where views may be touched.
            ApiClient.getInstance().getCommonService().getImageCode()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageCodeSubscriber(this));
        }
    }

    @OnClick(R.id.button_confirm)
    public void onBtnConfirmClick() {
        // Empty input shows a toast and keeps the dialog open. Non-empty input is passed to the
        // listener as a string, and the dialog closes even when no listener was supplied.
        if(TextUtils.isEmpty(editImageCode.getText())){
            ToastUtils.showShort(getContext(), "验证码不能为空");
        }else {
            LogUtils.error("imgcode--->",editImageCode.getText().toString());
            if (listener!=null){
                listener.onCodeEntered(editImageCode.getText().toString());
            }else {
                LogUtils.error("mListener--->","mListener是空的");
            }
            dismiss();
        }

    }

    @OnClick(R.id.image_code)
    public void onRegetImageCodeClick() {
        loadImageCode();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    public interface ImageCodeListener{
        void onCodeEntered(String code);
    }

    public void recycleBitmap() {
        // The isRecycled check together with nulling the field makes repeated calls do nothing.
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            codeBitmap.recycle();
            codeBitmap = null;
        }
    }


    public void unbindViews() {
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
