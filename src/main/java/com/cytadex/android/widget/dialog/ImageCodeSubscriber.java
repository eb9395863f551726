/*
 * Handles the image-code response for a GetImageCodeDialog. On failure it shows the server's
 * errorMsg as a short toast. On success it Base64-decodes the text after the first comma of
 * imgSrc, turns the bytes into a bitmap, stores the bitmap on the dialog and displays it in the
 * dialog's image view.
 */
package com.cytadex.android.widget.dialog;

import android.graphics.BitmapFactory;
import android.util.Base64;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.ImageResult;

class ImageCodeSubscriber extends LogSubscriber<ResponseObject<ImageResult>> {
    final GetImageCodeDialog dialog;

    ImageCodeSubscriber(GetImageCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(ResponseObject<ImageResult> response) {
        showImageCode(response);
    }

    public void showImageCode(ResponseObject<ImageResult> response) {
        if (!response.success) {
            ToastUtils.showShort(dialog.getContext(), response.errorMsg);
        } else {
            // imgSrc is a data URI: the Base64 payload follows the comma
            String[] srcStr = response.result.imgSrc.split(",");
            if (srcStr[1] != null) {
                byte[] bytes = Base64.decode(srcStr[1], Base64.DEFAULT);
                // The bitmap is stored on the dialog as well as shown, so the dialog's other code
                // can reach it.
                dialog.codeBitmap =  BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                dialog.imageCode.setImageBitmap(dialog.codeBitmap);
            }
        }
    }
}
