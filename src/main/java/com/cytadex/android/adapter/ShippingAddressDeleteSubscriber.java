/*
 * Receives the delete-address response and acts only when it reports success. It then closes the
 * row's swipe menu, shows a toast, removes the item at the position captured at click time,
 * refreshes the list and tells the adapter's listener through onAddAddress. An unsuccessful
 * response changes nothing here.
 */
package com.cytadex.android.adapter;

import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class ShippingAddressDeleteSubscriber extends LogSubscriber {
    final ShippingAddressDeleteClickListener parent;

    ShippingAddressDeleteSubscriber(ShippingAddressDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object obj) {
        // The cast expects the delete call to emit Response objects; any other type throws
        // ClassCastException.
        handleDeleteResponse((Response) obj);
    }

    public void handleDeleteResponse(Response response) {
        if (response.success) {
            parent.layout.closeMenu();
            ToastUtils.showShort(parent.adapter.mContext, "删除成功");
            // The list item is removed before notifyDataSetChanged, so the redraw already reflects
            // the deletion.
            parent.adapter.items.remove(parent.position);
            parent.adapter.notifyDataSetChanged();

            if (parent.adapter.listener != null) {
                parent.adapter.listener.onAddAddress();
            }
        }
    }
}
