/*
 * Stores the result of a batch photo upload for the return-goods form in the free trailing slots.
 * Depending on which imagePath fields are still null, it fills slots 1 to 3, slots 2 and 3, or
 * only slot 3. Server paths are taken from the result list and previews from selectedImages, in
 * the same order. Failure, or a null result, shows errorMsg as a toast.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;

class ApplyReturnGoodThreeImagesSubscriber extends ProgressSubscriber {
  final ApplyReturnGoodActivity activity;

  ApplyReturnGoodThreeImagesSubscriber(ApplyReturnGoodActivity activity, Dialog dialog) {
    super(dialog);
    this.activity = activity;
  }

  @Override
  public void onNext(Object response) {
    handleThreeImagesResult((ResponseArray<String>) response);
  }

  public void handleThreeImagesResult(ResponseArray<String> responseArray) {
    if (responseArray.success && responseArray.result != null) {
      // The branches are tested from the widest gap down, and the first match decides how many
      // results are used. Example: with imagePath1 set and paths 2 and 3 null, the second branch
      // puts result 0 into slot 2 and result 1 into slot 3.
      if (activity.imagePath1 == null && activity.imagePath2 == null && activity.imagePath3 == null) {
        activity.imageAdd1.setVisibility(View.VISIBLE);
        activity.imageAdd2.setVisibility(View.VISIBLE);
        activity.imageAdd3.setVisibility(View.VISIBLE);
        // Result index i is paired with selectedImages index i, so both lists must hold at least
        // as many entries as there are slots being filled.
        activity.imagePath1 = responseArray.result.get(0);
        // activity.bitmap is overwritten for each slot and ends up holding the last preview
        // decoded.
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(0));//根据文件路径加载bitmap
        activity.imageAdd1.setImageBitmap(activity.bitmap);
        activity.imagePath2 = responseArray.result.get(1);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(1));//根据文件路径加载bitmap
        activity.imageAdd2.setImageBitmap(activity.bitmap);
        activity.imagePath3 = responseArray.result.get(2);
        activity.bitmap = BitmapFactory.decodeFile(activity.selectedImages.get(2));//根据文件路径加载bitmap
        activity.imageAdd3.setImageBitmap(activity.bitmap);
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
    } else {
      ToastUtils.showShort(activity, responseArray.errorMsg);
    }
  }
}
