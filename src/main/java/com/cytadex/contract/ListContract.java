/*
 * Declares list operations: get a Response, refresh, load more, load names for a menu type, and
 * select or clear a page.
 */
package com.cytadex.contract;

import android.app.Activity;

import com.cytadex.api.response.Response;

import java.util.List;

public interface ListContract {
    Response fetchResponse();

    void refresh();

    void loadMore();

    List<String> loadNames(Activity activity, int menuDataType);

    void selectPage(int position);

    void clearSelection();
}
