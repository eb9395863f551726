/*
 * Handles the response carrying the home page resource URL: it stores the version parsed from the
 * URL's file name, asks the fragment to download that resource and reloads the web mall view. When
 * the request fails or returns no URL and notifyOnFailure is set, it posts ToggleHolder(true) on
 * the default EventBus.
 */
package com.cytadex.android.views.home.page;

import com.cytadex.android.event.ToggleHolder;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;

class ResourceUrlCallback extends LogSubscriber {
    final MallHomePageFragment fragment;
    final boolean notifyOnFailure;

    ResourceUrlCallback(MallHomePageFragment fragment, boolean notifyOnFailure) {
        this.fragment = fragment;
        this.notifyOnFailure = notifyOnFailure;
    }

    @Override
    public void onNext(Object tResponseObject) {
        handleResult((ResponseObject<String>) tResponseObject);
    }

    public void handleResult(ResponseObject<String> resp) {
        if (resp.success && resp.result != null) {
            String urlStr = resp.result.toString();
            // The version is the last path segment up to its first dot, so ".../home/v3.zip" gives
            // "v3", and a name without a dot is kept whole.
            String[] urlParts = urlStr.split("/");
            // A string made only of slashes splits to an empty array, so no version is stored, but
            // the download and reload below still run.
            if (urlParts.length > 0) {
                String lastUrlPart = urlParts[urlParts.length - 1];
                String[] versionArray = lastUrlPart.split("\\.");
                if (versionArray.length > 0) {
                    String nowVersion = versionArray[0];
                    AppPrefs.setHomepageVersion(nowVersion);
                }
            }
            fragment.downloadHomepageZip(resp.result);
            fragment.homeWebMallView.loadHomePage();
        } else if (notifyOnFailure) {
            EventBus.getDefault().post(new ToggleHolder(true));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors pass through the base handler first, then post the same event as an unsuccessful
        // response.
        super.onError(e);
        if (notifyOnFailure) {
            EventBus.getDefault().post(new ToggleHolder(true));
        }
    }
}
