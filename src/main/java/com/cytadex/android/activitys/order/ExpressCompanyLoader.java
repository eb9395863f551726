/*
 * Fills the express-company spinner from a company list returned by the server. On success it
 * builds a fresh adapter, attaches it, loads the items and then installs a selection listener that
 * writes the chosen company back to the activity.
 */
package com.cytadex.android.activitys.order;

import com.cytadex.android.adapter.spinner.TradeLogisticsCompanySpinnerAdapter;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.order.TradeLogisticsCompany;

class ExpressCompanyLoader extends LogSubscriber {
    final ReturnGoodStatusActivity activity;

    ExpressCompanyLoader(ReturnGoodStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object r) {
        // The cast expects a ResponseArray of TradeLogisticsCompany; any other emitted type throws
        // here.
        loadExpressCompanies((ResponseArray<TradeLogisticsCompany>) r);
    }

    //加载快递公司
    public void loadExpressCompanies(ResponseArray<TradeLogisticsCompany> r) {
        if (!r.success) {
            ToastUtils.showShort(activity, r.errorMsg);
        } else {
            // A new adapter is created on each successful load and stored on the activity, because
            // the selection listener reads items through activity.expressCompanyAdapter.
            activity.expressCompanyAdapter = new TradeLogisticsCompanySpinnerAdapter(activity);
            activity.spinnerExpressCompany.setAdapter(activity.expressCompanyAdapter);
            activity.expressCompanyAdapter.setItems(r.result);
            // The listener is attached after the items are set and reaches the activity through
            // this loader.
            activity.spinnerExpressCompany.setOnItemSelectedListener(new ExpressCompanySelectListener(this));
        }
    }


}
