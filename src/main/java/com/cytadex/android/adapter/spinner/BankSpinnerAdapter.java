/*
 * Shows each bank's name in a spinner row built by getView.
 */
package com.cytadex.android.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.user.BankListInfo;

/**
 * The banks of the card forms' spinner, one bank name a row.
 */
public class BankSpinnerAdapter extends BaseListAdapter<BankListInfo> {

    public BankSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is already a TextView. Anything else, including null,
        // gets a freshly inflated simple_spinner_item.
        TextView text = convertView instanceof TextView ? (TextView) convertView
                : (TextView) getLayoutInflater().inflate(android.R.layout.simple_spinner_item, parent, false);
        // Set on every call, since a reused view still holds the previous bank's name.
        text.setText(getItem(position).name);
        return text;
    }
}
