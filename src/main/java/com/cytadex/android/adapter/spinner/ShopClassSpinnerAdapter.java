/*
 * Lists ShopClass names in a spinner. getView and getDropDownView share bindName and pass it the
 * closed or the drop-down platform layout respectively.
 */
package com.cytadex.android.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.shop.ShopClass;

/**
 * Spinner adapter that shows each ShopClass's name.
 */
public class ShopClassSpinnerAdapter extends BaseListAdapter<ShopClass> {

    public ShopClassSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindName(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindName(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Inflates the given layout only when no convertView is passed in. In both platform layouts
     * the root is a TextView, which is why the cast below is valid.
     */
    private View bindName(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(layout, parent, false);
        }
        // A null item is shown as an empty string instead of causing a NullPointerException.
        ShopClass item = getItem(position);
        ((TextView) convertView).setText(item != null ? item.name : "");
        return convertView;
    }
}
