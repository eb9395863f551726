/*
 * Builds and shows the pickup QR dialog when the delay timer fires. It uses the pickup number and
 * the QR source that the two earlier subscribers stored on the list activity.
 */
package com.cytadex.android.activitys.order;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;

import rx.functions.Action1;

class QrDialogAction implements Action1 {
  final PickupQrSubscriber2 parent;

  QrDialogAction(PickupQrSubscriber2 parent) {
    this.parent = parent;
  }

  @Override
  public void call(Object value) {
    this.showQrDialog((Long) value);
  }

  /**
   * show() runs before setContentView so that AlertDialog's own layout setup does not replace the
   * custom content; the views are then found in that window. Each call creates a new dialog with
   * its own close listener, and loadImage receives lastOrderType with R.drawable.icon_bg and 260,
   * 260.
   */
  public void showQrDialog(Long interval) {
    AlertDialog alertDialogTipBg =  new android.app.AlertDialog.Builder(parent.parent.activity)
      .create();
    alertDialogTipBg.show();
    alertDialogTipBg.getWindow().setContentView(R.layout.my_btn_check_qr_code);
    ImageView mQr = (ImageView) alertDialogTipBg.getWindow().findViewById(R.id.image_qr);
    TextView num = (TextView) alertDialogTipBg.getWindow().findViewById(R.id.text_number);
    num.setText(parent.parent.activity.lastOrderNo);
    AppUtils.loadImage(parent.parent.activity, parent.parent.activity.lastOrderType, mQr, R.drawable.icon_bg, 260, 260);
    View mClose = alertDialogTipBg.getWindow().findViewById(R.id.btn_delete);
    mClose.setOnClickListener(new DismissQrDialogClickListener(this, alertDialogTipBg));
  }
}
