package com.cytadex.components.recycler.adapter;

import android.view.View;

/**
 * Told which row of a recycler list was tapped; lists without sections report section 0.
 */
public interface ItemClickListener {
    void onItemClick(View view, int section, int position);
}
