package com.cytadex.components.adapter.base;

import android.view.View;

/**
 * The row holder that single-layout adapters hand to convert.
 */
public class ListViewHolder extends AdapterViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
