/*
 * Loads the shop classes for the shop-type screen and selects the one the screen was opened for.
 * On success the response list becomes the activity's shopClasses, with the constructor's class
 * placed in front. The first class whose id equals linkId then sets linkType and drives the type
 * selector's list position, grid position, adapter selection, selected value and text. A failed
 * response shows its error message in a toast instead.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.shop.ShopClass;

class TypeShopClassSubscriber extends ProgressSubscriber<ResponseArray<ShopClass>> {
    final TypeNewDetailActivity activity;
    final ShopClass shopClass;

    TypeShopClassSubscriber(TypeNewDetailActivity activity, Dialog dialog, ShopClass shopClass) {
        super(dialog);
        this.activity = activity;
        this.shopClass = shopClass;
    }

    public void applyShopClasses(ResponseArray<ShopClass> responseArray) {
        if (responseArray.success) {
            this.activity.shopClasses = responseArray.result;
            if (this.activity.shopClasses != null) {
                // Inserting at index 0 shifts every server class up by one, so linkType indexes
                // this combined list: a match on the second server class gives linkType 2.
                this.activity.shopClasses.add(0, this.shopClass);
            }
            if (this.activity.shopClasses != null && this.activity.shopClasses.size() > 0) {
                // Select the class whose id matches the linked id
                int i = 0;
                while (i < this.activity.shopClasses.size()) {
                    // If no id matches, linkType and the selector keep their previous values.
                    if (this.activity.linkId == this.activity.shopClasses.get(i).getId().longValue()) {
                        this.activity.linkType = i;
                        this.activity.btnType.init().setListPosition(this.activity.linkType);
                        this.activity.btnType.init().setGridPosition(0);
                        this.activity.btnType.init().getAdapter().setSelectedPosition(this.activity.linkType);
                        ShopClass shopClass = this.activity.shopClasses.get(i);
                        this.activity.btnType.setSelectedValue(shopClass);
                        this.activity.sortName = shopClass.getName();
                        this.activity.btnType.setSelectorText(this.activity.sortName);
                        return;
                    }
                    i++;
                }
            }
            return;
        }
        ToastUtils.showShort(this.activity, responseArray.errorMsg);
    }

    @Override
    public void onNext(ResponseArray<ShopClass> responseArray) {
        applyShopClasses(responseArray);
    }
}
