/*
 * Loads the number of collected goods for the login view. A success with a total passes that count
 * to loadNoticeCount, while a failed response or an error resets the collect text to 0.
 */
package com.cytadex.android.activitys.my;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.CollectGood;

class CollectGoodCountCallback extends LogSubscriber {
  final LoginView view;

  CollectGoodCountCallback(LoginView target) {
    view = target;
  }

  @Override
  public void onNext(Object response) {
    onCollectGoodResult((ResponsePaging <CollectGood>)response);
  }

  public void onCollectGoodResult(ResponsePaging<CollectGood> response) {
    if (response.success) {
      // A successful response with a null totalCount changes nothing on screen.
      if(response.totalCount != null){
        view.loadNoticeCount(response.totalCount.intValue());
      }
    } else {
      view.myCollectText.setText("0");
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    view.myCollectText.setText("0");
  }
}
