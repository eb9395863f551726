/*
 * Handles the server reply to an add-to-cart request, with a progress dialog shown through the
 * base class while the call runs. A successful reply shows a toast and then either closes
 * normsDialog for a logged-in user or starts LoginActivity for a result. A failed reply toasts the
 * server's error message.
 */
package com.cytadex.android.activitys.cart;

import android.app.Dialog;
import android.content.Intent;

import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.ProgressSubscriber;
import com.cytadex.api.response.Response;

class AddToCartSubscriber3 extends ProgressSubscriber {
    AddToCartSubscriber3(ShopsCarFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        handleAddToCartResult((Response) object);
    }

    public void handleAddToCartResult(Response object) {
        if (object.success) {
            ToastUtils.showShort(fragment.getContext(), "成功加入购物车");
            if (fragment.getMainActivity().isLogin()) {

                // isShowing is checked first, so dismiss is only called on a dialog that is on
                // screen.
                if (fragment.normsDialog.isShowing())
                    fragment.normsDialog.dismiss();
            } else {
                Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                fragment.startActivityForResult(intent, 1);
                fragment.getMainActivity().animBottomToTop();
            }
        } else {
            ToastUtils.showShort(fragment.getActivity(), object.errorMsg);
        }
    }

    final ShopsCarFragment fragment;
}
