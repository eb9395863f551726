/*
 * LotteryResultSubscriber attaches this listener, so it runs however the popup closes: close
 * button, activity button or a tap outside. The stored time comes from System.currentTimeMillis,
 * in epoch milliseconds.
 */
package com.cytadex.android.widget.dialog;

import android.content.DialogInterface;

import com.cytadex.util.AppPrefs;

class LotteryDismissListener
    implements android.content.DialogInterface.OnDismissListener
{
    final LotteryResultSubscriber owner;

    LotteryDismissListener(LotteryResultSubscriber owner)
    {
        this.owner = owner;
    }
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // 记录弹框已显示过及关闭时间
        AppPrefs.setRunningFirst(false);
        AppPrefs.setRunningTime(System.currentTimeMillis());
    }
}
