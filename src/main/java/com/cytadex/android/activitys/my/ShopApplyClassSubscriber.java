/*
 * Receives the shop category list and sets up the two category spinners of the shop application
 * form. On failure it shows the error message. On success it fills shopApplyTypeRoot through a new
 * ShopClassSpinnerAdapter, puts a "请选择" entry at the top, and only then attaches the top-level and
 * sub-level listeners. Both listeners reach the activity through this subscriber.
 */
package com.cytadex.android.activitys.my;

import android.app.Dialog;

import com.cytadex.android.adapter.spinner.ShopClassSpinnerAdapter;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.ShopClass;
import com.cytadex.util.LogUtils;

/**
 * 商家行业业务订阅
 */
class ShopApplyClassSubscriber extends ProgressSubscriber {

    final ShopApplyActivity activity;

    ShopApplyClassSubscriber(ShopApplyActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleClassList((ResponseArray) o);
    }


    /**
     * 商家行业返回结果
     */
    public void handleClassList(ResponseArray<ShopClass> responseArray) {

        if (!responseArray.success) {
            ToastUtils.showShort(activity, responseArray.errorMsg);
        } else {
            LogUtils.debug("han", "查询行业");
            activity.regionAdapter = new ShopClassSpinnerAdapter(activity);
            activity.shopApplyTypeRoot.setAdapter(activity.regionAdapter);
            activity.regionAdapter.setItems(responseArray.result);
            // The "请选择" entry, with id Long.MAX_VALUE, goes in at index 0 of the list that
            // getItems returns; the select listeners read that id as "no choice".
            activity.childShopClassList = activity.regionAdapter.getItems();
            ShopClass shopClassChild = new ShopClass();
            shopClassChild.setId(Long.MAX_VALUE);
            shopClassChild.setName("请选择");
            activity.childShopClassList.add(0, shopClassChild);
            // The listeners are attached after the adapter is filled, because the type listener
            // reads regionAdapter and the child listener reads cityAdapter through this
            // subscriber's activity.
            activity.shopApplyTypeRoot.setOnItemSelectedListener(new ShopApplyTypeSelectListener(this));
            activity.shopApplyTypeChild.setOnItemSelectedListener(new ShopApplyChildSelectListener(this));
        }
    }
}
