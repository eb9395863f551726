/*
 * Reacts to the server reply for a product cancel started by CollectGoodCancelClickListener. On
 * success it shows a toast, drops the row at that listener's position from the adapter's items and
 * redraws the list.
 */
package com.cytadex.android.adapter.user;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;
import com.cytadex.android.widget.toast.ToastUtils;

class CancelCollectCallback extends LogSubscriber {
    final CollectGoodCancelClickListener holder;

    CancelCollectCallback(CollectGoodCancelClickListener holder) {
        this.holder = holder;
    }

    public void onNext(Object response) {
        onCancelCollectResponse((Response) response);
    }

    public void onCancelCollectResponse(Response response) {
        if (response.success) {
            ToastUtils.showShort(this.holder.adapter.mContext, "取消成功");
            // position is an int, so List.remove(int) deletes by index. For example, position 2
            // removes the third item, and the later rows shift down by one.
            this.holder.adapter.items.remove(this.holder.position);
            this.holder.adapter.notifyDataSetChanged();
        }
    }
}
