/*
 * Wraps a row view and caches its children by id in a SparseArray, so the setters below look each
 * id up through that cache instead of searching the view tree again.
 */
package com.cytadex.components.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds a row view and finds its child views by id once.
 */
public class AdapterViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public AdapterViewHolder(View itemView) {
        this.itemView = itemView;
        // The row's tag points back to this holder, so code that has only the view can get the
        // holder.
        itemView.setTag(this);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // When the id is not in the row, null is stored, and the next call for that id
            // searches again.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
