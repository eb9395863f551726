/*
 * Applies the result of cancelling collected goods to CollectGoodFragment's list. On success it
 * gathers every good whose productId appears in selectedIds and removes those goods from
 * collectGoods. It also deletes the same ids from the adapter's checked map and redraws the list.
 * On failure it shows the server's error message.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.domain.my.CollectGood;
import com.cytadex.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

class CancelGoodCollectSubscriber extends LogSubscriber {
  final CollectGoodFragment fragment;
  CancelGoodCollectSubscriber(CollectGoodFragment fragment){this.fragment = fragment;}

  @Override
  public void onNext(Object o) {
    handleCancelGoods((Response) o);
  }

  public void handleCancelGoods(Response response) {
    if (!response.success) {
      ToastUtils.showShort(fragment.getContext(),response.errorMsg);
      return ;
    }

    ToastUtils.showShort(fragment.getContext(), "成功取消商品收藏");
    if (fragment.adapter != null) {
      fragment.collectGoods =  fragment.adapter.getItems();
      fragment.goodsList = new ArrayList<>();
      if (fragment.collectGoods != null && fragment.collectGoods.size() > 0) {
        for (CollectGood item : fragment.collectGoods) {
          // productId goes through its string form to become an Integer so contains can match the
          // Integer ids in selectedIds; for example, a productId that prints as "42" matches 42.
          Integer productId = Integer.valueOf(item.productId.toString());
          if (fragment.selectedIds.contains(productId)) {
            fragment.goodsList.add(item);
          }
        }
        // After this call goodsList holds exactly the goods that were cancelled, and collectGoods
        // no longer holds any of them.
        fragment.collectGoods.removeAll(fragment.goodsList);
        HashMap<Integer,Boolean>    checkedMap = fragment.adapter.getCheckedMap();
        if (checkedMap != null && checkedMap.size()>0&&
            checkedMap.keySet()!= null && checkedMap.keySet().size()>0) {
          if (fragment.selectedIds != null) {
            // Removing through the keySet view deletes those entries from the map itself; the list
            // is redrawn only inside this branch.
            checkedMap.keySet().removeAll(fragment.selectedIds);
            fragment.adapter.setCheckedMap(checkedMap);
            fragment.adapter.notifyDataSetChanged();
          }
        }

      }
    }
  }

  @Override
  public void onError(Throwable e) {
    // Stream errors are only logged; no toast is shown and the list is left as it was.
    LogUtils.debug("错误信息--->", e.toString());
  }
}
