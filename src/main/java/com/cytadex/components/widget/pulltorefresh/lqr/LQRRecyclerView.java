package com.cytadex.components.widget.pulltorefresh.lqr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The special page's RecyclerView.
 */
public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context) {
        super(context);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
