/*
 * Receives the app version check. A valid update is cached on the page and handed to handleUpdate.
 * A failure, an empty result or an error runs the first-install and first-run steps instead.
 */
package com.cytadex.android.views.home.page;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

class UpdateCallback extends LogSubscriber {
    final MallHomePageFragment fragment;
    UpdateCallback(MallHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The response is cast without a check to a ResponseObject holding an AppUpdate.
        handleResponse((ResponseObject<AppUpdate>) o);
    }

    public void handleResponse(ResponseObject<AppUpdate> response) {
        // Takes the same steps as the "none" branch of handleUpdate, so the new-user dialog and
        // the lottery still run when no update data comes back.
        if (!response.success || response.result == null) {
            if (AppPrefs.isInstallFirst()) {
                fragment.showNewPersonDialog();
            }
            if (AppPrefs.isRunningFirst()) {
                fragment.requestLottery(fragment.getActivity());
            }
        } else {
            // Cached so later resumes do not query again.
            fragment.appUpdate = response.result;
            fragment.handleUpdate(response.result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are logged by the base class and then take the same fallback path.
        super.onError(e);
        if (AppPrefs.isInstallFirst()) {
            fragment.showNewPersonDialog();
        }
        if (AppPrefs.isRunningFirst()) {
            fragment.requestLottery(fragment.getActivity());
        }
    }
}
