/*
 * Handles a lottery response and shows an AlertDialog with the lottery layout only when three
 * things hold: the response succeeded, it carries a Lottery with a positive remaining count, and
 * threshold is above 1. The close image dismisses the popup. The popup image dismisses it and
 * opens an activity page. Any dismissal records state through LotteryDismissListener. In every
 * other case nothing is shown and no error is reported.
 */
package com.cytadex.android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.cytadex.android.R;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.acts.Lottery;

/**
 *处理抽奖信息返回结果的处理自订阅者
 */
class LotteryResultSubscriber extends LogSubscriber
{
    final AppUpdateingDialog dialog;
    final long threshold;
    final Context context;


    LotteryResultSubscriber(AppUpdateingDialog dialog, long threshold, Context context)
    {
        this.dialog = dialog;
        this.threshold = threshold;
        this.context = context;
    }
    @Override
    public void onNext(Object obj)
    {
        showLotteryDialog((ResponseObject)obj);
    }


    public void showLotteryDialog(ResponseObject<Lottery> responseObject)
    {
        if(responseObject.success && responseObject.result != null)
        {
            Lottery lottery = responseObject.result;
            if(lottery.remainChangce != null && lottery.remainChangce.intValue() > 0)
            {
                int remainChances = lottery.getRemainChangce();
                // threshold comes from the caller; e.g. 1 suppresses the popup, while 2 allows it
                // when at least one chance remains.
                if(threshold > 1L && remainChances > 0)
                {
                    AlertDialog lotteryDialog = (new android.app.AlertDialog.Builder(context)).create();
                    lotteryDialog.show();
                    lotteryDialog.setCanceledOnTouchOutside(true);
                    // The window content is replaced only after show, because AlertDialog installs
                    // its own layout when first shown; the no-argument ColorDrawable is
                    // transparent, so only the custom layout is visible.
                    lotteryDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    lotteryDialog.getWindow().setContentView(R.layout.home_lottery);
                    ImageView closeButton = (ImageView)lotteryDialog.findViewById(R.id.home_btn_colse);
                    ImageView rotateButton = (ImageView)lotteryDialog.findViewById(R.id.home_btn_popup);
                    closeButton.setOnClickListener(new LotteryCloseClickListener(this, lotteryDialog));
                    rotateButton.setOnClickListener(new LotteryRotateClickListener(this, lotteryDialog));
                    lotteryDialog.setOnDismissListener(new LotteryDismissListener(this));
                    return;
                }
            }
        }
    }

}
