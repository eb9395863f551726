/*
 * Adds the collected-shop total from a paging response to a count given by the caller and shows
 * the sum in the collect text; on failure or error it shows the base count alone.
 */
package com.cytadex.android.activitys.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.CollectShop;

class CollectShopCountCallback extends LogSubscriber {
  final LoginView view;
  final int baseCount;

  CollectShopCountCallback(LoginView target, int count) {
    view = target;
    baseCount = count;
  }

  @Override
  public void onNext(Object response) {
    onCollectShopResult((ResponsePaging <CollectShop>)response);
  }

  public void onCollectShopResult(ResponsePaging<CollectShop> response) {
    if (response.success) {
      if(response.totalPages != null && response.totalCount != null){
        // For example, baseCount 3 and totalCount 5 show 8; if totalPages or totalCount is null,
        // nothing is written.
        int totalCount = baseCount + response.totalCount.intValue();
        view.myCollectText.setText(totalCount+"");
      }
    } else {
      view.myCollectText.setText(""+baseCount);
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    view.myCollectText.setText(""+baseCount);
  }
}
