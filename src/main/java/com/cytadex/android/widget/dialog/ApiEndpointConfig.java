/*
 * Supplies the endpoint-choosing base class with its data. The current base URL is read from
 * ApiUrls, and the candidate list is fixed in code.
 */
package com.cytadex.android.widget.dialog;

import android.app.Activity;

import com.cytadex.util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class ApiEndpointConfig extends ApiConfigBase {
    public ApiEndpointConfig(Activity activity) {
        super(activity);
    }

    @Override protected void onUrlSelected(String prefixUrl) {
    }

    @Override protected String getCurrentUrl() {
        return ApiUrls.getApiBaseUrl();
    }

    /**
     * Builds a new list on every call, so a caller can change the returned list without affecting
     * later calls.
     */
    @Override protected List<String> getUrlList() {
        List<String> publicEndpoints = new ArrayList<>();

        publicEndpoints.add("http://api.example/api/");
        publicEndpoints.add("http://192.168.0.10:8090/api/");
        publicEndpoints.add("http://api.example/api/");

        return publicEndpoints;
    }
}
