/*
 * Adapter over arbitrary objects that renders nothing: getView returns null for every position,
 * and the class adds no state beyond what BaseListAdapter holds.
 */
package com.cytadex.android.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.components.adapter.BaseListAdapter;

public class PlaceholderAdapter extends BaseListAdapter<Object> {

    public PlaceholderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
