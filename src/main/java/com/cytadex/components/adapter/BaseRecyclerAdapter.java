/*
 * RecyclerView adapter base typed by its holder class T and item type E, holding items in a data
 * list along with an optional item click listener. Binding is routed through onBindItem, whose
 * super call reaches the subclass's two-argument onBindViewHolder. Afterwards, a fresh
 * ItemClickListener is attached to the row whenever a listener is set.
 */
package com.cytadex.components.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T extends BaseRecyclerAdapter.ViewHolder, E> extends RecyclerView.Adapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        // 是否已设置点击监听
        protected boolean bound = false;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    protected Context context;
    /**
     * Package-private so ItemClickListener can read it at click time.
     */
    OnItemClickListener listener;
    protected List<E> data;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The unchecked cast assumes every holder the subclass creates is a T.
        onBindItem((T) holder, position, payloads);
    }

    public void onBindItem(T holder, int position, List<Object> payloads) {
        // The library's default three-argument bind forwards to the two-argument onBindViewHolder,
        // so subclass binding runs before the listener is attached.
        super.onBindViewHolder(holder, position, payloads);
        // The click listener is attached on every bind so it carries the holder's current
        // position. A holder bound before setOnItemClickListener is called gets the listener on its
        // next bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
            holder.bound = true;
        }

    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public void addItems(List<E> list) {
        if (data == null) {
            data = new ArrayList<E>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<E> d) {
        // Adopts the given list by reference; a later addItems appends to it.
        data = d;
        notifyDataSetChanged();
    }

    public E getItem(int position) {
        // Requires data to be set first.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }
}
