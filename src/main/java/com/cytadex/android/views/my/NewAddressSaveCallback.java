/*
 * Handles the reply to saving a new address. On success it shows a short confirmation toast and
 * finishes NewAddressAct. On failure it shows the server's error message and keeps the form open
 * for another try.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class NewAddressSaveCallback extends LogSubscriber {
    final NewAddressAct activity;
    NewAddressSaveCallback(NewAddressAct activity){
        this.activity=activity;
    }
    @Override
    public void onNext(Object o) {
        this.handleResponse((Response)o);
    }
    public void handleResponse(Response response){
        if(response.success){
            ToastUtils.showShort(activity,"新增成功");
            activity.finish();
        }else{
            ToastUtils.showShort(activity,response.errorMsg);
        }
    }
}
