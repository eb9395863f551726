/*
 * Generic BaseAdapter base that keeps rows in a public items list, tracks a selected position and
 * offers add, set and remove helpers that each notify the view. With a ViewTypeSelector, getView
 * inflates each row from the layout the selector picks for that row's view type. It wraps the row
 * in a ListViewHolder and calls the bindView and convert hooks in that order; subclasses override
 * those hooks instead of getView.
 */
package com.cytadex.components.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytadex.components.adapter.base.AdapterViewHolder;
import com.cytadex.components.adapter.base.ListViewHolder;
import com.cytadex.components.adapter.base.SingleLayoutSelector;
import com.cytadex.components.adapter.base.ViewTypeSelector;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context mContext;
    public List<T> items;
    /**
     * Starts at 0 and is not used by getView itself, so any highlight must come from the hooks.
     */
    protected int selectedPosition = 0;

    /**
     * Set by the holder-based constructors: rows are then made here and filled by bindView and
     * convert, so subclasses need no getView of their own.
     */
    private ViewTypeSelector<T> typeSelector;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Adopts data (not copied); the rows' layouts come from typeSelector, or from
     * createTypeSelector when it is null.
     */
    public BaseListAdapter(Context context, List<T> data, ViewTypeSelector<T> typeSelector) {
        this.mContext = context;
        this.items = data;
        // Subclasses can supply a selector by overriding createTypeSelector. It is called from
        // this constructor, before the subclass's own fields are initialized.
        this.typeSelector = typeSelector != null ? typeSelector : createTypeSelector();
    }

    public BaseListAdapter(Context context, List<T> data, int layoutId) {
        this(context, data, new SingleLayoutSelector<T>(layoutId));
    }

    protected ViewTypeSelector<T> createTypeSelector() {
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getViewTypeCount() {
        return typeSelector != null ? typeSelector.getViewTypeCount() : super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The selector sees both the position and the item, so the type can depend on the data.
        return typeSelector != null ? typeSelector.getItemViewType(position, getItem(position)) : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ListViewHolder holder;
        if (convertView == null) {
            // ListView recycles views per type, so a convertView handed back here was inflated for
            // this same type and layout.
            convertView = getLayoutInflater().inflate(typeSelector.getLayoutId(type), parent, false);
            holder = new ListViewHolder(convertView);
        } else {
            // A recycled row is expected to carry its ListViewHolder as its tag.
            holder = (ListViewHolder) convertView.getTag();
        }
        bindView(holder, type, position, getItem(position));
        convert(holder, type, position, getItem(position));
        return convertView;
    }

    public void bindView(AdapterViewHolder holder, int type, int position, T item) {
    }

    public void convert(ListViewHolder holder, int type, int position, T item) {
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position, boolean notify) {
        // Pass notify false to change the selection without redrawing, for example before a batch
        // of other updates.
        this.selectedPosition = position;
        if (notify)
            notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        setSelectedPosition(position, true);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<T> getItems() {
        return items;
    }

    public void addItem(T t) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(t);
        notifyDataSetChanged();
    }

    public void addItems(List<T> ts) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.addAll(ts);
        notifyDataSetChanged();
    }

    public void setItems(List<T> ts) {
        // items may be the caller's own list from the constructor; it is cleared and refilled in
        // place, so that list changes too.
        if (null == items) {
            items = new ArrayList<T>();
        } else {
            items.clear();
        }
        items.addAll(ts);
        notifyDataSetChanged();
    }

    public void removeItems() {
        removeItems(true);
    }

    public void removeItems(boolean notify) {
        if (items != null) {
            items.clear();
            if (notify)
                notifyDataSetChanged();
        }
    }

    public void removeItem(T t) {
        // Skips the notify when the list is null or empty; otherwise it notifies even if t was not
        // in the list.
        if (items != null && !items.isEmpty()) {
            items.remove(t);
            notifyDataSetChanged();
        }
    }

    public void removeItems(List<T> ts) {
        if (items != null && !items.isEmpty()) {
            items.removeAll(ts);
            notifyDataSetChanged();
        }
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }
}
