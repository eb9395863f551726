/*
 * Fills the relevance screen's product list from a paged product response while a progress dialog
 * is shown. When the adapter's page index is 0 the page replaces the items; later pages are
 * appended. The adapter then records the page number and total, and the list is reset with its
 * pull mode set by whether more pages remain. onCompleted ends the refresh animation. onError sets
 * the error text, resets the list and shows a toast.
 */
package com.cytadex.android.views.home;

import android.app.Dialog;

import com.cytadex.android.library.PullToRefreshBase;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.domain.goods.Product;

class RelevanceProductSubscriber extends ProgressSubscriber<ResponseArray<Product>> {
    final RelevanceActivity relevance;

    RelevanceProductSubscriber(RelevanceActivity relevanceActivity, Dialog dialog) {
        super(dialog);
        this.relevance = relevanceActivity;
    }

    public void showProducts(ResponseArray<Product> responseArray) {
        if (responseArray.success && responseArray.result != null) {
            // An empty result disables both pull directions, so this list can no longer be
            // refreshed or paged by pulling.
            if (responseArray.result.size() == 0) {
                this.relevance.emptyView.setText("数据为空");
                if (this.relevance.redListview != null) {
                    this.relevance.redListview.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else {
                if (this.relevance.goodsAdapter != null) {
                    // The page index is read before setPaging below changes it, so 0 here means a
                    // fresh list that should be replaced rather than extended.
                    if (this.relevance.goodsAdapter.getIndexPage() == 0) {
                        this.relevance.goodsAdapter.setItems(responseArray.result);
                    } else {
                        this.relevance.goodsAdapter.addItems(responseArray.result);
                    }
                    this.relevance.goodsAdapter.setPaging(responseArray.pageNo, responseArray.totalPages);
                }
                if (this.relevance.redListview != null) {
                    this.relevance.redListview.setState(PullToRefreshBase.State.RESET);
                    // On the last page only pull-to-refresh stays enabled
                    if (responseArray.pageNo == responseArray.totalPages) {
                        this.relevance.redListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        // More pages remain, for example page 2 of 5, so pulling up can load the
                        // next page.
                        this.relevance.redListview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }
        }
    }

    @Override
    public void onNext(ResponseArray<Product> responseObject) {
        showProducts(responseObject);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (this.relevance.redListview != null) {
            this.relevance.redListview.onRefreshComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (this.relevance.redListview != null) {
            this.relevance.emptyView.setText("网络加载错误");
            this.relevance.redListview.setState(PullToRefreshBase.State.RESET);
        }
        ToastUtils.showReplacing(this.relevance.getApplicationContext(), "网络加载错误");
    }
}
