/*
 * Subscriber that pops up a lottery dialog when the server reports remaining chances. The dialog
 * uses the home_lottery layout, wires its close and popup images to their listeners, and hands its
 * dismissal to LotteryDismissListener. The context is package-visible so those listeners can start
 * activities with it.
 */
package com.cytadex.android.views.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.Lottery;

class LotteryDialogSubscriber extends LogSubscriber {

    private final HomeFragment fragment;
    /**
     * Count supplied by the caller; the dialog appears only when it is above 1.
     */
    private final long lotteryCount;
    final Context context;

    LotteryDialogSubscriber(HomeFragment fragment, long lotteryCount, Context context) {
        this.fragment = fragment;
        this.lotteryCount = lotteryCount;
        this.context = context;
    }

    @Override
    public void onNext(Object response) {
        showLottery((ResponseObject<Lottery>) response);
    }

    public void showLottery(ResponseObject<Lottery> response) {
        if (response.success && (response.result != null)) {
            Lottery data = response.result;
            // A null or zero remaining-chance count shows nothing.
            if (data.remainChangce != null && data.remainChangce > 0) {
                int singleCount = data.getRemainChangce();
                // Example: lotteryCount 2 with 3 remaining chances shows the dialog, while
                // lotteryCount 1 never does.
                if (lotteryCount > 1 && singleCount > 0) {
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    // The dialog is shown before its window content is replaced. The AlertDialog's
                    // own layout setup has then already run and does not override home_lottery,
                    // and findViewById can find its buttons.
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    dialog.getWindow().setContentView(R.layout.home_lottery);
                    ImageView img_close = (ImageView) dialog.findViewById(R.id.home_btn_colse);
                    ImageView img_popup= (ImageView) dialog.findViewById(R.id.home_btn_popup);
                    img_close.setOnClickListener(new LotteryCloseClickListener(this, dialog));
                    img_popup.setOnClickListener(new LotteryDiscountClickListener(this, dialog));
                    dialog.setOnDismissListener(new LotteryDismissListener(this));
                }
            }
        }
    }
}
