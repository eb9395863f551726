/*
 * Handles the delete-address response. Only on success does it close the swipe menu, show a toast,
 * remove the item at the listener's stored position from the adapter's list, refresh the whole
 * list and tell the adapter's deletion listener, if one is set.
 */
package com.cytadex.android.adapter;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class DeleteAddressSubscriber extends LogSubscriber {
    /**
     * @Field: clickHandler
     * @Description:  响应处理
     */
    final DeleteAddressClickListener clickHandler;

    DeleteAddressSubscriber(DeleteAddressClickListener deleteAddressClickListener) {
        this.clickHandler = deleteAddressClickListener;
    }

    @Override
    public void onNext(Object obj) {
        Response response = (Response) obj;
        handleResponse(response);
    }

    public void handleResponse(Response response) {
        // A response with success false changes nothing and shows nothing.
        if (response.success) {
            clickHandler.swipeLayout.closeMenu();
            ToastUtils.showShort(clickHandler.adapter.mContext, "删除成功");
            clickHandler.adapter.items.remove(clickHandler.position);
            clickHandler.adapter.notifyDataSetChanged();
            if (clickHandler.adapter.listener != null) {
                clickHandler.adapter.listener.onAddressDeleted();
            }
        }
    }
}
