/*
 * Records which express company the user picked in the spinner. It looks up the item at the
 * selected position in the activity's current adapter and stores that company's id in
 * activity.deliveryCompanyId.
 */
package com.cytadex.android.activitys.order;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytadex.domain.order.TradeLogisticsCompany;

class ExpressCompanySelectListener implements AdapterView.OnItemSelectedListener {
    final ExpressCompanyLoader loader;

    ExpressCompanySelectListener(ExpressCompanyLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        //选择快递公司
        TradeLogisticsCompany company = loader.activity.expressCompanyAdapter.getItem(pos);
        // The position must be valid for the adapter assigned by ExpressCompanyLoader, which is
        // the adapter the spinner shows.
        loader.activity.deliveryCompanyId = company.id;
        Log.d("banID",""+loader.activity.deliveryCompanyId);
    }

    /**
     * When nothing is selected, deliveryCompanyId keeps whatever value it held before.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
