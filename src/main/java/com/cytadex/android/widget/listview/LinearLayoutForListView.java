/*
 * Stacks a view for every adapter position vertically, with no scrolling or recycling. An
 * AdapterRowsObserver registered on the adapter calls fillRows, so every data change rebuilds all
 * rows.
 */
package com.cytadex.android.widget.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that shows all of an adapter's rows, for lists inside a scrolling page.
 */
public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    private final DataSetObserver observer = new AdapterRowsObserver(this);

    public LinearLayoutForListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        // The old adapter's observer is removed first so only the current adapter drives rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRows();
    }

    void fillRows() {
        // Clearing first keeps rows from piling up; a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
