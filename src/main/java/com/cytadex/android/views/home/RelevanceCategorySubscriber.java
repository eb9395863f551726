/*
 * Handles the product-category tree response for the relevance screen while the progress dialog
 * passed to the parent subscriber is shown. Only a successful response with a non-null result
 * touches the local category store. A failed or empty response leaves the cached tree as it was.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;

import com.cytadex.android.db.ProductCategoryManager;
import com.cytadex.android.db.pojo.ProductCategoryTree;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseObject;

class RelevanceCategorySubscriber extends ProgressSubscriber<ResponseObject<ProductCategoryTree>> {
    final RelevanceActivity relevance;

    RelevanceCategorySubscriber(RelevanceActivity relevanceActivity, Dialog dialog) {
        super(dialog);
        this.relevance = relevanceActivity;
    }

    /**
     * onNext is the only callback overridden here, so errors and completion take the parent
     * subscriber's path.
     */
    public void applyCategoryTree(ResponseObject<ProductCategoryTree> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            // Replace the cached category tree with the fresh one
            ProductCategoryManager.getInstance().getCategoryDao().deleteAll();
            ProductCategoryManager.getInstance().getCategoryDao().insertInTx(responseObject.result);
        }
    }

    @Override
    public void onNext(ResponseObject<ProductCategoryTree> responseObject) {
        applyCategoryTree(responseObject);
    }
}
