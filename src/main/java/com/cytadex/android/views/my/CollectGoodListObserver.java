/*
 * Puts one page of the collected-goods list into the fragment's adapter: page 1 replaces the items
 * and later pages append. When another page follows, the refresh stops. When none follows,
 * refreshing is set and loadAllCollects runs instead, and an empty page also calls loadAllCollects
 * without setting refreshing. The fragment's page then takes the server's nextPage. A failed reply
 * or an error stops the refresh.
 */
package com.cytadex.android.views.my;

import android.util.Log;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.LogUtils;

class CollectGoodListObserver extends LogSubscriber<ResponsePaging<CollectGood>> {
    final MyCollectGoodFragment fragment;

    CollectGoodListObserver(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ResponsePaging<CollectGood> responsePaging) {
        handlePagingResult(responsePaging);
    }

    public void handlePagingResult(ResponsePaging<CollectGood> responsePaging) {
        if (responsePaging.success) {
            // Logs the item count, or 0 when result is null.
            Log.e("Goodlist", (responsePaging.result != null ? responsePaging.result.size() : 0) + "");
                if (responsePaging.result != null && responsePaging.result.size() > 0) {
                    // Page 1 replaces rather than appends. For example, page 1 with 20 items and
                    // hasNext true sets those 20 items and stops the refresh.
                    if (fragment.page == 1) {
                        if (responsePaging.hasNext) {

                            LogUtils.error("MyCollectGoodFragment", "加载成功,还有更多,currentPage="
                                    + fragment.page);
                            fragment.adapter.setItems(responsePaging.result);

                            fragment.stopRefresh();
                        } else {
                            LogUtils.error("MyCollectGoodFragment", "加载成功,没有更多,currentPage="
                                    + fragment.page);
                            fragment.adapter.getItemCount();
                            fragment.adapter.setItems(responsePaging.result);
                            fragment.refreshing = true;
                            fragment.loadAllCollects();
                        }
                    } else {
                        if (responsePaging.hasNext) {
                            LogUtils.error("MyCollectGoodFragment", "加载成功,还有更多,currentPage="
                                    + fragment.page);
                            fragment.adapter.appendItems(responsePaging.result);
                            fragment.stopRefresh();
                        } else {
                            LogUtils.error("MyCollectGoodFragment", "加载成功,没有更多,currentPage="
                                    + fragment.page);
                            fragment.adapter.getItemCount();

                                fragment.adapter.appendItems(responsePaging.result);
                                fragment.refreshing = true;
                                fragment.loadAllCollects();
                        }
                    }
                }else{
                        fragment.adapter.setItems(responsePaging.result);
                    fragment.loadAllCollects();

                }
            // Only a successful reply moves the page counter; failures leave it unchanged.
            fragment.page = responsePaging.nextPage;

        } else {

            LogUtils.error("MyCollectGoodFragment", "initDatas加载失败");
            fragment.stopRefresh();
        }
    }

    @Override
    public void onError(Throwable e) {
        // On an error the refresh is stopped, as it is for a failed reply.
        fragment.stopRefresh();
        LogUtils.error("MyCollectGoodFragment", "initDatas onError()--->" + e.toString());
    }
}
