// Working replacement of PagingGridView's LoadingView: the "loading more" footer, a spinning progress bar.
package com.paging.gridview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
    }
}
