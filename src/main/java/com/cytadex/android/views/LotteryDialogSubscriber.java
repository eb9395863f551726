/*
 * Handles the lottery response from an Rx request. When the response succeeds, remainChangce is
 * positive and count is above one, it shows a full-window dialog with two images. The close image
 * only dismisses the dialog; the popup image dismisses it and opens a web page. Either way, the
 * dialog's dismiss listener receives this subscriber.
 */
package com.cytadex.android.views;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.Lottery;

class LotteryDialogSubscriber extends LogSubscriber {
  final MainActivity activity;
  final long count;
  final Context context;
  LotteryDialogSubscriber(MainActivity activity, long count, Context context) {
    this.activity = activity;
    this.count = count;
    this.context = context;
  }

  @Override
  public void onNext(Object value) {
    showLotteryDialog((ResponseObject<Lottery>) value);
  }

  public void showLotteryDialog(ResponseObject<Lottery> response) {
    if (response.success && response.result != null) {
      Lottery lottery = response.result;
      // remainChangce is a boxed value, so it is null-checked before getRemainChangce reads it.
      // Example: null or 0 skips the dialog, and 3 passes.
      if (lottery.remainChangce != null && lottery.remainChangce > 0) {
        int changeCount = lottery.getRemainChangce();
        // count is fixed at construction. With count 1, no dialog is shown even when chances
        // remain.
        if (count > 1 && changeCount > 0) {
          AlertDialog dialog = new AlertDialog.Builder(context).create();
          // The content is set after show(), so the custom layout replaces the default alert
          // content and the two images can then be found by id.
          dialog.show();
          dialog.setCanceledOnTouchOutside(true);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
          dialog.getWindow().setContentView(R.layout.home_lottery);
          ImageView colse = (ImageView) dialog.findViewById(R.id.home_btn_colse);
          ImageView popup = (ImageView) dialog.findViewById(R.id.home_btn_popup);
          colse.setOnClickListener(new LotteryCloseClickListener(this, dialog));
          popup.setOnClickListener(new LotteryRotateClickListener(this, dialog));
          dialog.setOnDismissListener(new UpdateDismissListener(this));
        }
      }
    }
  }
}
