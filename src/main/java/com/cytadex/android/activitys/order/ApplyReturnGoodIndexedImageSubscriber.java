/*
 * Handles the upload result for one photo slot chosen at construction. On success with a non-null
 * result, the first returned path is stored in imagePath1, imagePath2 or imagePath3 according to
 * index. Otherwise the server's errorMsg is shown as a toast.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;

class ApplyReturnGoodIndexedImageSubscriber extends ProgressSubscriber {
  final ApplyReturnGoodActivity activity;

  /**
   * Slot number from 1 to 3; any other value means nothing is stored, even on success.
   */
  final int index;

  ApplyReturnGoodIndexedImageSubscriber(ApplyReturnGoodActivity activity, Dialog dialog,
      int index) {
    super(dialog);
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onNext(Object response) {
    handleIndexedImageResult((ResponseArray<String>) response);
  }

  public void handleIndexedImageResult(ResponseArray<String> responseArray) {
    // A successful response whose result is null counts as a failure, and its errorMsg is shown.
    if (responseArray.success && responseArray.result != null) {
      if (index == 1) {
        activity.imagePath1 = responseArray.result.get(0);
        android.util.Log.e("r1", activity.imagePath1);
      } else if (index == 2) {
        activity.imagePath2 = responseArray.result.get(0);
        android.util.Log.e("r2", activity.imagePath2);
      } else if (index == 3) {
        activity.imagePath3 = responseArray.result.get(0);
        android.util.Log.e("r3", activity.imagePath3);
      }
    } else {
      ToastUtils.showShort(activity, responseArray.errorMsg);
    }
  }
}
