/*
 * Sends one tracking event as a GET, with the event code, fm value and linkId passed as query
 * parameters.
 */
package com.cytadex.api.tracking;

import com.cytadex.api.response.ResponseObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TrackingApi {

    @GET("v1/tongji/track")
    Observable<ResponseObject<String>> trackEvent(@Query("eventCode") String eventCode, @Query("fm") String
            fromMobile, @Query("linkId") String linkId);
}
