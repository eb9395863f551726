/*
 * Builds the QR pickup dialog when the timer fires. It creates and shows an AlertDialog on the
 * fragment's activity and swaps in the my_btn_check_qr_code layout. It sets the text to the pickup
 * number from filterStatus, loads the image from the QR value in sortOrder, and wires the delete
 * button to close the dialog.
 */
package com.cytadex.android.activitys.order.mallorder.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.android.R;
import com.cytadex.android.common.AppUtils;

import rx.functions.Action1;

class QrDialogAction implements Action1 {

    final QrCodeSubscriber qrSubscriber;

    QrDialogAction(QrCodeSubscriber subscriber) {
        this.qrSubscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        showQrDialog((Long) o);
    }

    public void showQrDialog(Long aLong) {
        Activity activity = qrSubscriber.pickupSubscriber.fragment.getActivity();
        // The delayed timer can fire after the fragment has lost its activity; returning then
        // avoids building a dialog with no context.
        if (activity == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The dialog is shown before its window content is replaced. The findViewById calls below
        // search that replaced layout, so they must come after setContentView.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.my_btn_check_qr_code);
        ImageView qrImage = (ImageView) dialog.getWindow().findViewById(R.id.image_qr);
        TextView qrText = (TextView) dialog.getWindow().findViewById(R.id.text_number);
        qrText.setText(qrSubscriber.pickupSubscriber.fragment.filterStatus);
        // The QR value from sortOrder is loaded into qrImage with icon_bg as the drawable argument
        // and 260 by 260 as the size arguments.
        AppUtils.loadImage(qrSubscriber.pickupSubscriber.fragment.getActivity(),
                qrSubscriber.pickupSubscriber.fragment.sortOrder, qrImage, R.drawable.icon_bg,
                260, 260);
        dialog.getWindow().findViewById(R.id.btn_delete)
                .setOnClickListener(new QrDialogDismissListener(this, dialog));
    }
}
