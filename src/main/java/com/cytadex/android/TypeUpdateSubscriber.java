/*
 * Passes the string result of a type-update response to the service's downloadHomepage. A null
 * response is skipped, but a non-null one is used whether or not it succeeded.
 */
package com.cytadex.android;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;

class TypeUpdateSubscriber extends LogSubscriber {
    final InitIntentService service;

    TypeUpdateSubscriber(InitIntentService service) {
        super();
        this.service = service;
    }

    public void onNext(Object response) {
        this.onTypeResponse((ResponseObject)response);
    }

    public void onTypeResponse(ResponseObject response) {
        if(response != null) {
            InitIntentService.downloadHomepage(this.service, (String)response.result);
        }
    }
}
