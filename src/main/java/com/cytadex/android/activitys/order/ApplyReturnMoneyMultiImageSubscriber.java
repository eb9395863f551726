/*
 * Stores the result of a two-photo upload on the ApplyReturnMoenyActivity form. The free slots are
 * chosen in order: slots 1 and 2 when both paths are null, otherwise slots 2 and 3, otherwise slot
 * 3 alone with result 0. Each filled slot gets its server path, a visible preview and a bitmap
 * decoded from the local file at the matching selectedImages index. Failure shows errorMsg as a
 * toast.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;

class ApplyReturnMoneyMultiImageSubscriber extends ProgressSubscriber {
  final ApplyReturnMoenyActivity activity;

  ApplyReturnMoneyMultiImageSubscriber(ApplyReturnMoenyActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    handleTwoImagesResult((ResponseArray<String>) response);
  }

  /**
   * Reads at most two entries of the result list, at indices 0 and 1.
   */
  public void handleTwoImagesResult(ResponseArray<String> responseArray) {
    if (!responseArray.success) {
      ToastUtils.showShort(activity, responseArray.errorMsg);
    } else {
      // Example: with slot 1 empty and slot 2 set, this test fails, and so does the next one
      // because slot 2 is set. The last branch then fills slot 3 if it is free, leaving slot 1
      // empty.
      if (activity.imagePath1 == null && activity.imagePath2 == null) {
        activity.imageAdd1.setVisibility(View.VISIBLE);
        activity.imageAdd2.setVisibility(View.VISIBLE);
        activity.imagePath1 = responseArray.result.get(0);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd1.setImageBitmap(activity.bitmap);
        activity.imagePath2 = responseArray.result.get(1);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(1));//根据文件路径加载bitmap
        activity.imageAdd2.setImageBitmap(activity.bitmap);
      } else if (activity.imagePath2 == null && activity.imagePath3 == null) {
        activity.imageAdd2.setVisibility(View.VISIBLE);
        activity.imageAdd3.setVisibility(View.VISIBLE);
        activity.imagePath2 = responseArray.result.get(0);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd2.setImageBitmap(activity.bitmap);
        activity.imagePath3 = responseArray.result.get(1);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(1));//根据文件路径加载bitmap
        activity.imageAdd3.setImageBitmap(activity.bitmap);
      } else if (activity.imagePath3 == null) {
        activity.imageAdd3.setVisibility(View.VISIBLE);
        activity.imagePath3 = responseArray.result.get(0);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd3.setImageBitmap(activity.bitmap);
      }
    }
  }
}
