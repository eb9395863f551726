/*
 * Wraps a plain Dialog that shows an image captcha and a code input, built once in the
 * constructor. Tapping the image requests a new captcha on the IO scheduler, and
 * CaptchaResultSubscriber draws it on the main thread through showCaptchaBitmap. The confirm
 * button is enabled only while the trimmed input is non-empty. If no confirm listener was set
 * before show, a listener that only dismisses the dialog is installed.
 */
package com.cytadex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 创建一个图片验证码的对话框
 *
 *
 */
public class CaptchaDialog implements TextWatcher, View.OnClickListener {
    private Dialog dialog;
    private Button confirmButton;
    private EditText codeInput;
    private ImageView captchaImage;
    private Bitmap captchaBitmap;
    private View.OnClickListener clickListener;
    /**
     * Fallback confirm action that show installs when the caller has set none.
     */
    private View.OnClickListener defaultClickListener = new CaptchaDismissClickListener(this);
    Context context;

    /**
     * 初始化数据
     * @param ctx
     */
    public CaptchaDialog(Context ctx) {
        context = ctx;
        initDialog(ctx);
    }

    /**
     * 初始化弹出框 dialog 实例化
     * @param ctx
     */
    private void initDialog(Context ctx) {
        dialog = new Dialog(ctx, R.style.DefaultDialog);
        View captchaView = View.inflate(ctx, R.layout.dialog_captcha, null);
        confirmButton = (Button) captchaView.findViewById(R.id.button_phone);
        codeInput = (EditText) captchaView.findViewById(R.id.pic_captcha_code);
        captchaImage = (ImageView) captchaView.findViewById(R.id.pic_captcha);
        captchaImage.setOnClickListener(this);
        codeInput.addTextChangedListener(this);
        dialog.setContentView(captchaView);
        // The dialog closes on back and on a touch outside it; the same instance is reused across
        // every show and dismiss.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }
    //图片回收
    public void recycleBitmap(){
        // Only the bitmap decoded by showBase64Captcha is held in captchaBitmap; bitmaps passed to
        // showCaptchaBitmap are never stored, so this method does not recycle them.
        if (captchaBitmap != null) {
            if (!captchaBitmap.isRecycled()) {
                captchaBitmap.recycle();
                captchaBitmap = null;
            }
        }
    }

    /**
     * 显示图片
     * @param codeString
     */
    public void showBase64Captcha(String codeString) {
        // Only the second comma-separated piece is decoded, e.g. "data:image/png;base64,AAAA"
        // gives "AAAA" as the Base64 payload.
        String[] imgs= codeString.split(",");
        if(imgs[1]!=null){
            byte[] bytes = Base64.decode(imgs[1], Base64.DEFAULT);//将字符串转换成Bitmap类型
            captchaBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            captchaImage.setImageBitmap(captchaBitmap);
        }

    }
    /**
     * 展示图片
     * @param bitmap
     */
    public void showCaptchaBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            captchaImage.setImageBitmap(bitmap);
        }
    }

    /**
     * 获取code
     * @return
     */
    public String getCode() {
        // Returns "" instead of null when nothing is typed; the text is not trimmed here, unlike
        // in the check that enables the button.
        return TextUtils.isEmpty(codeInput.getText()) ? "" : codeInput.getText().toString();
    }

    /**
     * Empties the typed code, e.g. after the server refused it.
     */
    public void clearInput() {
        codeInput.setText("");
    }

    /**
     *
     * dialog确认点击事件
     * @param onClickListener
     * @return CaptchaDialog
     */
    public CaptchaDialog setConfirmClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        // The listener is stored as well as attached so that show can tell whether a caller has
        // already supplied one.
        confirmButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     *
     * 返回当前dialog
     * @return Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 判断dialog是否显示
     * @return
     */
    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * 显示dialog
     */
    public void show(){
        if (dialog != null) {
            if (clickListener == null) {
                // After this runs, the default becomes clickListener, so later calls to show do
                // not install it again.
                setConfirmClickListener(defaultClickListener);
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }
    /**
     * 隐藏dialog
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        fetchCaptcha();
    }

    /**
     * 获取图片验证码信息
     */
    private void fetchCaptcha(){
        // With no network, a replacing toast is shown and no request is made, so the current image
        // stays.
        if (!AppUtils.isNetworkAvailable(context, false)) {
            ToastUtils.showReplacing(context, "无网络连接");
            return;
        }
        ApiClient.getInstance().getCommonService().getImageCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CaptchaResultSubscriber(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s; input that is only spaces, e.g. "  ", trims to empty and
        // keeps the button disabled.
        String str = codeInput.getText().toString().trim();
        confirmButton.setEnabled(!TextUtils.isEmpty(str));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
