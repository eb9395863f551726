/*
 * List model backed by a paged string endpoint. Only loadNames does any work, and the other
 * contract methods are empty. Results arrive asynchronously through StringListSubscriber, which
 * writes the response and items fields.
 */
package com.cytadex.home.data;

import android.app.Activity;

import com.cytadex.api.ApiClient;
import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.contract.ListContract;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StringListModel implements ListContract {
  List<String> items;
  ResponseObject<List<String>> response;

  @Override public void selectPage(int page) {

  }

  @Override public void refresh() {

  }

  @Override public void loadMore() {

  }

  @Override public void clearSelection() {

  }

  /**
   * Returns items as they stand at call time, either from an earlier completed request or null.
   * The page fetched here is stored later, on the main thread.
   */
  @Override public List<String> loadNames(Activity activity, final int page) {
    ApiClient.getInstance().getListApi().fetchPage(page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StringListSubscriber(this, activity));
    return items;
  }

  @Override public Response fetchResponse() {
    return response;
  }
}
