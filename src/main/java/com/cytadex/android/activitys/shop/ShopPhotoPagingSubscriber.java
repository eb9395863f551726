/*
 * Delivers one page of shop images to ShopPhotoFragment's paging grid, and hands the dialog to the
 * ProgressSubscriber base. On success the adapter records the page number and total first, so
 * hasMoreItems reflects this page when the grid finishes loading with the new images. On failure
 * it toasts the server message and ends loading with no more items and no data.
 */
package com.cytadex.android.activitys.shop;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.shop.ShopImage;

class ShopPhotoPagingSubscriber extends ProgressSubscriber {
    final ShopPhotoFragment fragment;

    ShopPhotoPagingSubscriber(ShopPhotoFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleShopImages((ResponsePaging<ShopImage>) object);
    }

    public void handleShopImages(ResponsePaging<ShopImage> object) {
        if (object.success && object.result != null) {
            fragment.adapter.setPaging(object.pageNo, object.totalPages);
            fragment.mGridView.onFinishLoading(fragment.adapter.hasMoreItems(), object.result);
        } else {
            ToastUtils.showShort(fragment.getContext(), object.errorMsg);
            fragment.mGridView.onFinishLoading(false, null);
        }
    }
}
