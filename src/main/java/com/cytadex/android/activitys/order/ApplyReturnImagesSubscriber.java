/*
 * Applies the result of a batch image upload for a return request to the activity's three photo
 * slots. Server paths from the result go into the first empty imagePath fields. The local file at
 * the same index in selectedImages is decoded and shown in the matching image view. A failed
 * response, or one without a result, only shows the server's error message as a toast.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;

class ApplyReturnImagesSubscriber extends ProgressSubscriber {
    /**
     * Shared with the activity: this subscriber reads and writes its imagePath fields, bitmap
     * field, selectedImages list and image views.
     */
    final ApplyReturnMoenyActivity activity;

    ApplyReturnImagesSubscriber(ApplyReturnMoenyActivity activity, Dialog progressDialog) {
        super(progressDialog);
        this.activity = activity;
    }


    @Override
    public void onNext(Object object) {
        // The cast is unchecked, so a payload of another type fails here with a
        // ClassCastException.
        handleUploadResult((ResponseArray<String>) object);
    }

    /**
     * Which case runs depends on which paths are still null. The result and selectedImages are
     * read by the same index, so the nth uploaded path pairs with the nth selected file. Example:
     * with slot 1 already filled, result.get(0) goes to imagePath2 and selectedImages.get(0) is
     * shown in imageAdd2.
     */
    public void handleUploadResult(ResponseArray<String> response) {
        if (response.success && response.result != null) {
            // All slots are empty, so three paths are read; result and selectedImages must each
            // hold at least three entries or get throws.
            if (activity.imagePath1 == null && activity.imagePath2 == null && activity.imagePath3 == null) {
                activity.imageAdd1.setVisibility(View.VISIBLE);
                activity.imageAdd2.setVisibility(View.VISIBLE);
                activity.imageAdd3.setVisibility(View.VISIBLE);
                // 第一张图片
                activity.imagePath1 = response.result.get(0);
                // The bitmap field is overwritten for each slot, so after this block it holds only
                // the last decoded image.
                activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));
                activity.imageAdd1.setImageBitmap(activity.bitmap);

                // 第二张图片
                activity.imagePath2 = response.result.get(1);
                activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(1));
                activity.imageAdd2.setImageBitmap(activity.bitmap);

                // 第三张图片
                activity.imagePath3 = response.result.get(2);
                activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(2));
                activity.imageAdd3.setImageBitmap(activity.bitmap);
            } else if (activity.imagePath2 == null && activity.imagePath3 == null) {
                activity.imageAdd2.setVisibility(View.VISIBLE);
                activity.imageAdd3.setVisibility(View.VISIBLE);

                // 第一张图片
                activity.imagePath2 = response.result.get(0);
                activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));
                activity.imageAdd2.setImageBitmap(activity.bitmap);

                // 第二张图片
                activity.imagePath3 = response.result.get(1);
                activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(1));
                activity.imageAdd3.setImageBitmap(activity.bitmap);
            } else if (activity.imagePath3 == null) {
                activity.imageAdd3.setVisibility(View.VISIBLE);
                // 第一张图片
                activity.imagePath3 = response.result.get(0);
                activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));
                activity.imageAdd3.setImageBitmap(activity.bitmap);
            }
        } else {
            // Reached when success is false or result is null; errorMsg is shown as given.
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
