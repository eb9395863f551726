/*
 * Receives the app-update check result for the home fragment and decides what the home screen does
 * next. A successful response with a non-null result is stored on the fragment and shown in the
 * update dialog. A failed or empty response, and any error, falls through to the first-install and
 * first-run checks instead.
 */
package com.cytadex.android.views.home;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.common.AppUpdate;
import com.cytadex.util.AppPrefs;

class HomeAppUpdateSubscriber extends LogSubscriber<ResponseObject<AppUpdate>> {
    final HomeFragment fragment;

    HomeAppUpdateSubscriber(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void applyAppUpdate(ResponseObject<AppUpdate> responseObject) {
        if (responseObject.success && responseObject.result != null) {
            this.fragment.appUpdate = responseObject.result;
            this.fragment.showUpdateDialog(responseObject.result);
        } else {
            // The two checks are independent rather than either-or, so on a launch where both
            // flags hold, the new-person dialog appears and user data loads as well.
            if (AppPrefs.isInstallFirst()) {
                this.fragment.showNewPersonDialog();
            }
            if (AppPrefs.isRunningFirst()) {
                this.fragment.loadUserData(this.fragment.getActivity());
            }
        }
    }

    @Override
    public void onNext(ResponseObject<AppUpdate> responseObject) {
        applyAppUpdate(responseObject);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (AppPrefs.isInstallFirst()) {
            this.fragment.showNewPersonDialog();
        }
        if (AppPrefs.isRunningFirst()) {
            this.fragment.loadUserData(this.fragment.getActivity());
        }
    }
}
