/*
 * Handles the reply to a cancel-collect request. A failure toasts the server error. On success it
 * toasts, finds each CollectGood in the adapter whose product id is in the fragment's selectedIds,
 * clears isCollected on MallProduct rows with a matching id, removes the found goods, refreshes
 * the adapter and drops the selected ids from its checked map. Errors are only logged.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.domain.mall.MallProduct;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

class CancelCollectObserver extends LogSubscriber<Response> {
    final MyCollectGoodFragment fragment;

    CancelCollectObserver(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Response response) {
        handleCancelCollectResult(response);
    }

    public void handleCancelCollectResult(Response response) {
        if (!response.success) {

            ToastUtils.showShort(fragment.getContext(), response.errorMsg);
        } else {
            ToastUtils.showShort(fragment.getContext(), "成功取消商品收藏");
            if (fragment.adapter != null) {
                fragment.goodList = fragment.adapter.getItems();
                // pendingList is rebuilt on every success, so it holds only the goods found for
                // this reply.
                fragment.pendingList = new ArrayList<>();
                if (fragment.goodList != null && fragment.goodList.size() > 0) {
                    for (Object object : fragment.goodList) {
                        if (object instanceof CollectGood) {
                            // productId is turned to text and parsed as an Integer so it can be
                            // matched against selectedIds. A non-numeric id throws
                            // NumberFormatException.
                            Integer id = Integer.valueOf(((CollectGood) object).productId.toString());
                            if (fragment.selectedIds.contains(id)) {
                                fragment.pendingList.add(object);
                            }
                        }
                    }

                    // The collected flag on product rows is cleared before the goods are removed
                    // from the list.
                    for (Object object : fragment.pendingList) {
                        for (Object o : fragment.goodList) {
                            if (o instanceof MallProduct && ((CollectGood) object).productId.equals(((MallProduct) o).id)) {
                                ((MallProduct) o).isCollected = 0;
                            }

                        }
                    }

                    fragment.goodList.removeAll(fragment.pendingList);
                    fragment.adapter.getItems().remove(fragment.pendingList);//移除适配器
                    fragment.adapter.notifyDataSetChanged();
                    //移除所有选中的position
                    HashMap<Integer, Boolean> checkedPositions = fragment.adapter.getCheckedPositions();
                    // The checked map is changed only when it and selectedIds are present and the
                    // map is non-empty.
                    if (null != checkedPositions && checkedPositions.size() > 0 && checkedPositions.keySet() != null && checkedPositions.keySet().size() > 0 && null != fragment.selectedIds) {
                        checkedPositions.keySet().removeAll(fragment.selectedIds);

                        fragment.adapter.setCheckedPositions(checkedPositions);
                    }
                }
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.debug("错误信息--->", e.toString());
    }
}
