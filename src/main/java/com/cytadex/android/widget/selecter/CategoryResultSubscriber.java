/*
 * Handles the response of a category request for ShopTypeSelectDialog. When a category list comes
 * back, it puts the supplied category at the head of that list and hands the list to the dialog's
 * search adapter. When the call fails and returns nothing, it shows the server's error message as
 * a toast. Errors go to the ProgressSubscriber base first and are then logged.
 */
package com.cytadex.android.widget.selecter;

import android.app.Dialog;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.samecity.SameCity;
import com.cytadex.domain.search.CategoryDTO;
import com.cytadex.util.LogUtils;

import java.util.List;

class CategoryResultSubscriber extends ProgressSubscriber {
    final ShopTypeSelectDialog dialog;
    final CategoryDTO category;

    CategoryResultSubscriber(ShopTypeSelectDialog dialog, Dialog progressDialog,
                             CategoryDTO category) {
        super(progressDialog);
        this.dialog = dialog;
        this.category = category;
    }

    @Override
    public void onNext(Object o) {
        handleResult((ResponseObject<SameCity>) o);
    }

    public void handleResult(ResponseObject<SameCity> result) {
        // A toast appears only when the call failed and carried no payload. A failed response that
        // still has a result is treated like a success.
        if (!result.success && result.result == null) {
            ToastUtils.showShort(dialog.context, result.errorMsg);
        } else {
            SameCity sameCity = result.result;
            // When the payload or its category list is null, the adapter keeps its previous items
            // and only a debug line is written.
            if (sameCity != null && sameCity.categoryDtoList != null) {
                List lists = sameCity.categoryDtoList;
                LogUtils.debug("ShopTypeSelectDialog", "------集合返回空111111-------->" + lists.size());

                // Index 0 puts the caller's category ahead of every server entry. The returned
                // list itself is modified before the adapter receives it.
                lists.add(0, category);

                dialog.searchAdapter.setItems(lists);
            } else {
                LogUtils.debug("ShopTypeSelectDialog", "------集合返回空222222-------->");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.debug("ShopTypeSelectDialogssss", "------商品分类的错误日志-------->" + e.getMessage());
    }
}
