/*
 * Applies the result of cancelling collected shops to CollectShopFragment. On success it removes
 * selectedShops from shops, deletes the entries keyed by selectedIds from the adapter's map, and
 * redraws. A failed reply shows the error message, and stream errors are only logged.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.util.LogUtils;

import java.util.HashMap;

class CancelShopCollectSubscriber extends LogSubscriber{
  final CollectShopFragment fragment;
  CancelShopCollectSubscriber(CollectShopFragment fragment){this.fragment = fragment;}

  @Override
  public void onNext(Object o) {
    handleCancelShops((Response)o);
  }

  public void handleCancelShops(Response response){
    if ((!response.success)){
      ToastUtils.showShort(fragment.getContext(), response.errorMsg);
      return;
    }
      ToastUtils.showShort(fragment.getContext(),"成功取消店铺收藏");
      fragment.shops.removeAll(fragment.selectedShops);
      HashMap<Integer,Boolean>    shopsLogogo = fragment.adapter.getCheckedPositions();
      // Removing keys through keySet deletes those entries from the map before it is handed back
      // to the adapter.
      shopsLogogo.keySet().removeAll(fragment.selectedIds);
      fragment.adapter.setCheckedPositions(shopsLogogo);
      fragment.adapter.notifyDataSetChanged();
  }

  @Override
  public void onError(Throwable e) {
    LogUtils.debug("错误信息--->", e.toString());
  }
}
