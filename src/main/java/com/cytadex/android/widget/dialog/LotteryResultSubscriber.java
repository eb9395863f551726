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


    /**
     * The long argument is kept as threshold; the popup only appears when it is above 1.
     */
    LotteryResultSubscriber(AppUpdateingDialog appupdateingdialog, long l, Context context1)
    {
        dialog = appupdateingdialog;
        threshold = l;
        context = context1;
    }
    @Override
    public void onNext(Object obj)
    {
        // Unchecked cast; a payload that is not a ResponseObject throws ClassCastException here.
        showLotteryDialog((ResponseObject)obj);
    }


    public void showLotteryDialog(ResponseObject<Lottery> responseobject)
    {
        // Nothing is shown on a failed response, a null result, or zero or null remaining chances.
        if(responseobject.success && responseobject.result != null)
        {
            Lottery lottery = (Lottery)responseobject.result;
            if(lottery.remainChangce != null && lottery.remainChangce.intValue() > 0)
            {
                int i = lottery.getRemainChangce();
                if(threshold > 1L && i > 0)
                {
                    AlertDialog alertdialog = (new android.app.AlertDialog.Builder(context)).create();
                    // show() must come first: AlertDialog installs its own layout when shown, so
                    // the custom content view and findViewById only work on the live window.
                    alertdialog.show();
                    alertdialog.setCanceledOnTouchOutside(true);
                    alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                    alertdialog.getWindow().setContentView(R.layout.home_lottery);
                    ImageView imageview = (ImageView)alertdialog.findViewById(R.id.home_btn_colse);
                    ImageView imageview1 = (ImageView)alertdialog.findViewById(R.id.home_btn_popup);
                    imageview.setOnClickListener(new LotteryCloseClickListener(this, alertdialog));
                    imageview1.setOnClickListener(new LotteryRotateClickListener(this, alertdialog));
                    // Every way of closing (close button, outside touch, rotate button) runs the
                    // same dismiss listener.
                    alertdialog.setOnDismissListener(new LotteryDismissListener(this));
                    return;
                }
            }
        }
    }

}
