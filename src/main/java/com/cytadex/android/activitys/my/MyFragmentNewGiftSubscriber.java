/*
 * Shows MyFragment's newGift image only when a successful response carries the string "1". Any
 * other value, a failed response or an error hides it with GONE.
 */
package com.cytadex.android.activitys.my;

import android.view.View;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class MyFragmentNewGiftSubscriber extends LogSubscriber<ResponseObject<String>> {
  final MyFragment fragment;

  MyFragmentNewGiftSubscriber(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(ResponseObject<String> res) {
    showNewGift(res);
  }


  public void showNewGift(ResponseObject<String> res) {
    if (res.success) {
      // equals is called on result, so a successful response must carry a non-null result.
      fragment.newGift.setVisibility(res.result.equals("1") ?
          View.VISIBLE
          : View.GONE);
    } else {
      fragment.newGift.setVisibility(View.GONE);
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    fragment.newGift.setVisibility(View.GONE);
  }
}
