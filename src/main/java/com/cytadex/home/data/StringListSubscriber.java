/*
 * Receives a page of strings on the main thread and stores it, with its response, on the model. If
 * the request did not succeed it shows the server's error message as a toast instead.
 */
package com.cytadex.home.data;

import android.app.Activity;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

import java.util.List;

class StringListSubscriber extends LogSubscriber {
  final StringListModel owner;
  final Activity activity;

  StringListSubscriber(StringListModel owner, Activity activity) {
    super();
    this.owner = owner;
    this.activity = activity;
  }

  @Override public void onNext(Object o) {
    // The cast expects each emission to be a ResponseObject holding a list of strings.
    handleResponse((ResponseObject<List<String>>) o);
  }

  public void handleResponse(ResponseObject<List<String>> o) {
    if (!o.success || o == null) {
      ToastUtils.showReplacing(activity, o.errorMsg);
      return;
    }

    owner.response = o;
    owner.items = owner.response.result;
  }
}
