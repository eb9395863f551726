/*
 * Receives the result of uploading one photo for the return-goods form and puts it in the first
 * free slot. Slots are checked in the order 1, 2, 3 by whether imagePathN is still null. The
 * server path goes into that field, and the matching preview is made visible and shows a bitmap
 * decoded from the first selected local file. On failure only a toast with errorMsg is shown.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;

class ApplyReturnGoodSingleImageSubscriber extends ProgressSubscriber {
  final ApplyReturnGoodActivity activity;

  ApplyReturnGoodSingleImageSubscriber(ApplyReturnGoodActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    handleSingleImageResult((ResponseArray<String>) response);
  }

  public void handleSingleImageResult(ResponseArray<String> responseArray) {
    if (!responseArray.success) {
      ToastUtils.showShort(activity, responseArray.errorMsg);
    } else {
      // Example: with imagePath1 set and imagePath2 null, the second branch fills slot 2. With all
      // three paths set, a successful result changes nothing.
      if (activity.imagePath1 == null) {
        activity.imagePath1 = responseArray.result.get(0);
        activity.imageAdd1.setVisibility(View.VISIBLE);
        // The preview is decoded from the local file selectedImages.get(0), not from the returned
        // server path.
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd1.setImageBitmap(activity.bitmap);
        android.util.Log.e("r1", activity.imagePath1);
      } else if (activity.imagePath2 == null) {
        activity.imagePath2 = responseArray.result.get(0);
        activity.imageAdd2.setVisibility(View.VISIBLE);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd2.setImageBitmap(activity.bitmap);
        android.util.Log.e("r2", activity.imagePath2);
      } else if (activity.imagePath3 == null) {
        activity.imagePath3 = responseArray.result.get(0);
        activity.imageAdd3.setVisibility(View.VISIBLE);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd3.setImageBitmap(activity.bitmap);
        android.util.Log.e("r3", activity.imagePath3);
      }
    }
  }
}
