/*
 * Click handler for the promo image: it always dismisses the dialog, and when a link id was given
 * it opens that id as a page in SubWebActivity and records tracking event A002.
 */
package com.cytadex.android.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.cytadex.android.activitys.SubWebActivity;
import com.cytadex.util.AppPrefs;

final class SubWebClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final String url;
    final Context context;

    SubWebClickListener(AlertDialog dialog, String url, Context context) {
        this.dialog = dialog;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // url is null when the response had no appLinkId, and then the click only dismisses the
        // dialog.
        if (url != null) {
            context.startActivity(SubWebActivity.getStartIntent(context, url, "折扣街", false));
            StatisticsTracker.getInstance(context).trackEvent("A002", StatisticsTracker.getInstance(context).getEvnCode(), AppPrefs.getLinkId(), false);
        }
    }
}
