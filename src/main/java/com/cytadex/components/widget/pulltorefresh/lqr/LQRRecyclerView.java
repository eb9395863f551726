package com.cytadex.components.widget.pulltorefresh.lqr;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The special page's RecyclerView: it lays its items out in a vertical list of its own (its
 * callers set no layout manager).
 */
public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
