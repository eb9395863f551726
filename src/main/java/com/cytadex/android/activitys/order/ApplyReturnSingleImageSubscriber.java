/*
 * Stores the one server path returned for a re-uploaded return photo in the activity slot chosen
 * by index, or shows the server's error message on failure.
 */
package com.cytadex.android.activitys.order;

import android.app.Dialog;
import android.util.Log;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;

class ApplyReturnSingleImageSubscriber extends ProgressSubscriber {
    final ApplyReturnMoenyActivity activity;
    /**
     * 1, 2 or 3 selects imagePath1, imagePath2 or imagePath3; any other value drops the result
     * without notice.
     */
    final int index;

    ApplyReturnSingleImageSubscriber(ApplyReturnMoenyActivity activity, Dialog progressDialog, int index) {
        super(progressDialog);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNext(Object object) {
        handleUploadResult((ResponseArray<String>) object);
    }

    public void handleUploadResult(ResponseArray<String> response) {
        // Only the first entry of the result is used, so a successful result must hold at least
        // one path.
        if (response.success && response.result != null) {
            if (index == 1) {
                activity.imagePath1 = response.result.get(0);
                Log.e("r1",activity.imagePath1);
            } else if (index == 2) {
                activity.imagePath2 = response.result.get(0);
                Log.e("r2",activity.imagePath2);
            } else if (index == 3) {
                activity.imagePath3 = response.result.get(0);
                Log.e("r3",activity.imagePath3);
            }
        } else {
            // Reached when success is false or result is null.
            ToastUtils.showShort(activity, response.errorMsg);
        }
    }
}
