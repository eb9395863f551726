/*
 * Receives the business circle list that is fetched after a district is picked in the shop
 * application form. A failed reply hides the selection row. A successful one shows the row,
 * installs a fresh BussSpinnerAdapter on the business spinner and fills it, but hides the row
 * again when the result list is null.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import com.cytadex.android.adapter.spinner.BussSpinnerAdapter;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.my.BussInfo;
import com.cytadex.util.LogUtils;

/**
 * 商家城市业务订阅
 */
class ShopApplyBusinessSubscriber extends LogSubscriber {

    /**
     * The district listener that started the request; its activity field gives access to the form
     * views.
     */
    private final ShopApplyDistrictSelectListener parent;

    ShopApplyBusinessSubscriber(ShopApplyDistrictSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
        handleBusinessList((ResponseArray) o);
    }


    /**
     * 商家业务返回结果
     */
    public void handleBusinessList(ResponseArray<BussInfo> responseArray) {

        if (!responseArray.success) {
            parent.activity.rlSelectBusiness.setVisibility(View.GONE);
        } else {
            parent.activity.rlSelectBusiness.setVisibility(View.VISIBLE);
            // A new adapter is made for each reply, so entries from an earlier district do not
            // remain in the spinner.
            parent.activity.categoryAdapter = new BussSpinnerAdapter(parent.activity);
            parent.activity.spinnerSelectBusiness.setAdapter(parent.activity.categoryAdapter);
            if (responseArray.result != null) {
                parent.activity.categoryAdapter.setItems(responseArray.result);
            } else {
                parent.activity.rlSelectBusiness.setVisibility(View.GONE);
            }

            LogUtils.debug("han", "responseArray.module==" + responseArray.result);
        }
    }
}
