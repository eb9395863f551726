/*
 * Keeps a list of items and a view-type selector. RecyclerView first asks getItemViewType, which
 * the selector answers from the position and item. onCreateViewHolder then inflates the selector's
 * layout for that type into a RowHolder. onBindViewHolder passes the row's AdapterViewHolder, its
 * type, the position and the item to bindView, which subclasses override to fill the row. The list
 * is held by reference, and setData swaps it and redraws every row.
 */
package com.cytadex.components.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.components.adapter.base.AdapterViewHolder;
import com.cytadex.components.adapter.base.ViewTypeSelector;
import com.cytadex.components.recycler.adapter.ItemClickListener;

import java.util.List;

/**
 * The RecyclerView form of BaseListAdapter: rows are made from the type selector's layouts and
 * filled by bindView through an AdapterViewHolder; a tap on a row goes to the item click listener.
 */
public abstract class BaseRecyclerListAdapter<T> extends RecyclerView.Adapter<BaseRecyclerListAdapter.RowHolder> {
    private final Context mContext;
    private List<T> items;
    private final ViewTypeSelector<T> typeSelector;
    private ItemClickListener itemClickListener;

    /**
     * Pairs the RecyclerView holder with an AdapterViewHolder, so each row's child lookups are
     * cached for as long as the row lives.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final AdapterViewHolder holder;

        RowHolder(View itemView) {
            super(itemView);
            holder = new AdapterViewHolder(itemView);
        }
    }

    public BaseRecyclerListAdapter(Context context, List<T> data, ViewTypeSelector<T> typeSelector) {
        this.mContext = context;
        this.items = data;
        // With no selector passed in, createTypeSelector must supply one, or getItemViewType and
        // onCreateViewHolder throw on the null. It runs inside this constructor, before subclass
        // fields are set, so an override cannot rely on them.
        this.typeSelector = typeSelector != null ? typeSelector : createTypeSelector();
    }

    protected ViewTypeSelector<T> createTypeSelector() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView never calls getItem on it.
        return items != null ? items.size() : 0;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds all rows.
     */
    public void setData(List<T> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return typeSelector.getItemViewType(position, getItem(position));
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(mContext).inflate(typeSelector.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder rowHolder, int position) {
        // The holder's view type is the one it was created with, taken from getItemViewType.
        bindView(rowHolder.holder, rowHolder.getItemViewType(), position, getItem(position));
        // A new listener is set on every bind because rows are reused for other positions.
        rowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The section is always 0. The position is read when the tap happens, so it is
                    // the row's current place even if items moved after the bind.
                    itemClickListener.onItemClick(v, 0, rowHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Does nothing by default; subclasses fill the row here.
     */
    public void bindView(AdapterViewHolder holder, int type, int position, T item) {
    }
}
