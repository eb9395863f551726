/*
 * Handles the lottery-chance response by opening a custom-layout dialog when the user still has
 * chances and drawCount exceeds 1. The dialog's close button only dismisses it, the other button
 * dismisses it and opens a web page, and any dismissal goes through LotteryDismissListener, which
 * updates the run flags in AppPrefs.
 */
package com.cytadex.android.views.home.page;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.Lottery;

class LotteryCallback extends LogSubscriber {
    final MallHomePageFragment fragment;
    /**
     * Must be greater than 1 for the dialog to appear; with drawCount 1 nothing is shown even when
     * chances remain.
     */
    final long drawCount;
    final Context context;

    LotteryCallback(MallHomePageFragment fragment, long drawCount, Context context) {
        this.fragment = fragment;
        this.drawCount = drawCount;
        this.context = context;
    }

    @Override
    public void onNext(Object t) {
        showLotteryDialog((ResponseObject<Lottery>) t);
    }

    public void showLotteryDialog(ResponseObject<Lottery> res){
        if (res.success && res.result != null) {
            Lottery lottery = res.result;
            // Nothing happens for a failed response, a null result, or a null or zero remaining
            // count.
            if (lottery.remainChangce != null && lottery.remainChangce > 0){
                int remainChance = lottery.getRemainChangce();
                if (drawCount>1&&remainChance>0){
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .create();
                    // show comes before setContentView because AlertDialog installs its own layout
                    // when first shown; setting the layout afterwards replaces it, so the two
                    // findViewById calls find the home_lottery views.
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(true);
                    // A no-argument ColorDrawable is transparent, so only the custom layout is
                    // visible behind the dialog content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    dialog.getWindow().setContentView(R.layout.home_lottery);
                    ImageView close = (ImageView)dialog.findViewById(R.id.home_btn_colse);
                    ImageView popup = (ImageView)dialog.findViewById(R.id.home_btn_popup);
                    close.setOnClickListener(new LotteryCloseListener(this, dialog));
                    popup.setOnClickListener(new LotteryRotateListener(this, dialog));
                    dialog.setOnDismissListener(new LotteryDismissListener(this));
                }
            }
        }
    }
}
