package com.cytadex.android.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading more" row that a paging list shows under its items while the next page loads.
 */
public class PagingView extends LinearLayout {

    public PagingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(padding, 0, 0, 0);
        addView(text);
    }
}
