/*
 * Handles the response of a region request for BussSelectDialog. A failure with no payload is
 * shown as a toast. A returned region list gets the supplied region inserted at its head and then
 * becomes the items of the dialog's area adapter. A null payload is ignored and a null list is
 * only logged, so in both cases the adapter keeps its previous items.
 */
package com.cytadex.android.widget.selecter;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.samecity.RegionDtoList;
import com.cytadex.domain.samecity.SameCity;
import com.cytadex.util.LogUtils;

import java.util.List;

 class RegionResultSubscriber extends ProgressSubscriber {
        final BussSelectDialog dialog;
        final RegionDtoList regions;

     RegionResultSubscriber(BussSelectDialog dialog, Dialog progressDialog,RegionDtoList regions) {
            super(progressDialog);
            this.dialog = dialog;
            this.regions = regions;
        }

        @Override
        public void onNext(Object o) {
            handleResponse((ResponseObject<SameCity>) o);
        }

        public void handleResponse(ResponseObject<SameCity> result) {
            // A failed response that still carries a payload is processed as if it had succeeded.
            if (!result.success && result.result== null) {
                ToastUtils.showShort(dialog.context, result.errorMsg);
            } else {
               SameCity sameCity = result.result;

                    if (sameCity != null) {
                        List lists = sameCity.regionDtoList;
                        LogUtils.debug("BussSelectDialog","------集合返回空111111-------->"+(lists != null ? lists.size() : 0));
                        if (lists!=null) {

                            // Index 0 places the caller's region ahead of every returned region,
                            // and the response's own list is modified.
                            lists.add(0, regions);

                            dialog.searchAreaAdapter.setItems(lists);


                        } else {
                            LogUtils.debug("BussSelectDialog","------集合返回大小返回空-------->");
                        }
                    }

            }
        }
    }
