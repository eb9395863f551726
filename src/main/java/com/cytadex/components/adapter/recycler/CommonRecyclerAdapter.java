/*
 * Owns a mutable list of items. onCreateViewHolder inflates the one fixed layout into a
 * RecyclerViewHolder. onBindViewHolder hands that holder, with the position, view type and item,
 * to convert, which subclasses override. replaceData and addData change the list in place and
 * redraw every row.
 */
package com.cytadex.components.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows all use one layout; subclasses fill a row in convert.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context context;
    protected List<T> data;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // A null list becomes an empty ArrayList, so data is never null. A list passed in is kept,
        // not copied, so later changes here also change the caller's list.
        this.data = data != null ? data : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // getItemViewType is not overridden in this class, so viewType is 0 unless a subclass
        // overrides it.
        convert(holder, position, getItemViewType(position), data.get(position));
    }

    public void convert(RecyclerViewHolder holder, int position, int viewType, T item) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void replaceData(List<T> list) {
        // If the caller passes this adapter's own list, clearing first would empty both. In that
        // case the copy is skipped and only the redraw happens.
        if (list != data) {
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * list must not be null, because addAll throws on it.
     */
    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }
}
