/*
 * Handles the reply to the bank card change. On success it shows a replacing toast and finishes
 * NextBankCardAct. On failure it shows the server's message and leaves the screen open.
 */
package com.cytadex.android.views.my;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class NextBankCardEditCallback extends LogSubscriber{
    final NextBankCardAct activity;
    NextBankCardEditCallback(NextBankCardAct activity){
        this.activity=activity;
    }
    @Override
    public void onNext(Object o) {
        this.handleResponse((Response) o);
    }
    public void handleResponse(Response response){
        if(response.success){
            ToastUtils.showReplacing(activity,"修改成功");
            activity.finish();
        }else{
            ToastUtils.showShort(activity,response.errorMsg);
        }
    }
}
