/*
 * Shows a list of server URL strings in a RecyclerView, one inflated item_server_url row per
 * string, and reports taps to an OnServerUrlClickListener. onCreateViewHolder and onBindViewHolder
 * hand their work to createItemHolder and bindItemHolder. Each bind attaches a new
 * ServerUrlClickListener that keeps this adapter, the holder and the bound position. urls and
 * listener are package-visible because that click listener reads them when a tap happens.
 */
package com.cytadex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.android.R;

import java.util.List;

public class ServerUrlAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<String> urls;
    OnServerUrlClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place holders are made, so each one
        // is a ServerUrlViewHolder.
        bindItemHolder((ServerUrlViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
    public ServerUrlAdapter(List<String> urls, OnServerUrlClickListener listener) {
        this.urls = urls;
        this.listener = listener;
        this.notifyDataSetChanged();
    }

    public ServerUrlViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_server_url, parent, false);
        return new ServerUrlViewHolder(itemRoot);
    }

    public void bindItemHolder(ServerUrlViewHolder holder, int position){
        holder.urlText.setText(urls.get(position));
        // A fresh listener is set on every bind, because a recycled holder may now show a
        // different position.
        holder.urlText.setOnClickListener(new ServerUrlClickListener(ServerUrlAdapter.this, holder, position));
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rather than a NullPointerException, so the adapter can be built
        // before data exists.
        return urls == null ? 0 : urls.size();
    }

    public static class ServerUrlViewHolder extends  RecyclerView.ViewHolder {

        TextView urlText;

        public ServerUrlViewHolder(View itemView) {
            super(itemView);
            this.urlText = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface OnServerUrlClickListener {
        void onItemClick(View view, int position, String item);
    }


}
