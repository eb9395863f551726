/*
 * Builds every spinner row from simple_spinner_dropdown_item. It recycles convertView and sets the
 * company name on it.
 */
package com.cytadex.android.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytadex.components.adapter.BaseListAdapter;
import com.cytadex.domain.order.TradeLogisticsCompany;

/**
 * Express companies for the return screen's spinner, one name per row.
 */
public class TradeLogisticsCompanySpinnerAdapter extends BaseListAdapter<TradeLogisticsCompany> {

    public TradeLogisticsCompanySpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view for the closed spinner is inflated from the drop-down layout too. A passed-in
        // convertView is reused, and only its text is changed.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).name);
        return convertView;
    }
}
