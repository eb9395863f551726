/*
 * Refreshes the locally stored product category tree from the server response, with the dialog
 * shown through ProgressSubscriber.
 */
package com.cytadex.android.views.mall;

import android.app.Dialog;

import com.cytadex.android.db.ProductCategoryManager;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

class ProductCategorySubscriber extends ProgressSubscriber {

    final NewMallGoodListActivity activity;

    ProductCategorySubscriber(NewMallGoodListActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        this.handleCategoryResponse((ResponseObject<ProductCategoryTree>) result);

    }

    public void handleCategoryResponse(ResponseObject<ProductCategoryTree> result) {
        if (result.success && result.result != null) {
            // The table is emptied before the new tree is inserted, so only the latest tree stays
            // stored. The insert takes a one-element array in a single transactional call.
            ProductCategoryManager.getInstance().getCategoryDao().deleteAll();
            ProductCategoryManager.getInstance().getCategoryDao().insertInTx(new ProductCategoryTree[]{result.result});
        } else {
            // A failed or empty response leaves the stored categories untouched and toasts the
            // message.
            ToastUtils.showShort(activity, result.errorMsg);
        }
    }
}
