/*
 * Activity-button listener for the lottery popup. It dismisses the popup, which fires
 * LotteryDismissListener, then starts SubWebActivity on a fixed page with a fixed title, using the
 * subscriber's context.
 */
package com.cytadex.android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;

/**
 * 抽奖弹出框点击打开活动页面的监听类
 */
class LotteryRotateClickListener
    implements android.view.View.OnClickListener
{
    final LotteryResultSubscriber owner;
    final AlertDialog dialog;

    LotteryRotateClickListener(LotteryResultSubscriber owner, AlertDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        String url="http://shop.example/app/subject/discount/rotate524.html";
        Context context=owner.context;
        context.startActivity(SubWebActivity.getStartIntent(context, url, "折扣街", true));
    }

}
