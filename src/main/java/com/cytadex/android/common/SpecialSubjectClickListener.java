/*
 * Click handler for the general popup image: it closes the dialog, opens a fixed topic page in
 * SubWebActivity, and records tracking event A001 with the link id stored in AppPrefs.
 */
package com.cytadex.android.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.util.AppPrefs;

final class SpecialSubjectClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Context context;


    SpecialSubjectClickListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        context.startActivity(SubWebActivity.getStartIntent(context, "http://wx.promo.example/app/subject/general.html?id=DWQG", "专题活动", true));
        // The link id sent here is whatever AppPrefs currently holds, since the general popup path
        // does not store one itself.
        StatisticsTracker.getInstance(context).trackEvent("A001", StatisticsTracker.getInstance(context).getEvnCode(), AppPrefs.getLinkId(), false);
    }
}
