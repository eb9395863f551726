/*
 * Keeps one horizontal LinearLayout as the scroll view's only child and fills it with the
 * adapter's view for every position. A registered observer calls fillRows whenever the adapter
 * reports a change. While an item click listener is set, each row gets a RowClickListener that
 * calls back onRowClick.
 */
package com.cytadex.android.widget.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that runs sideways: the adapter's rows side by side in a horizontal scroll.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new RowsObserver(this);

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this view after it has
        // been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRows();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Refilling attaches or removes the per-row click listeners to match the new listener.
        fillRows();
    }

    void fillRows() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convert view is passed, so each fill creates every row again.
            View child = adapter.getView(i, null, row);
            if (onItemClickListener != null) {
                child.setOnClickListener(new RowClickListener(this, i));
            }
            row.addView(child);
        }
    }

    void onRowClick(View view, int position) {
        // The listener gets null in place of an AdapterView, plus the row view, its position and
        // the adapter's id.
        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
    }
}
