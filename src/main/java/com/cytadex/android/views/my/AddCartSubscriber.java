/*
 * Handles the reply to an add-to-cart request made from the collected-goods fragment. It picks one
 * of three outcomes: an error toast, closing the spec dialog with a success toast, or sending the
 * user to login. Login state is read from the hosting activity, which must be a CollectActivity or
 * the casts throw ClassCastException.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

/**
 * 加入购物车结果
 */
class AddCartSubscriber extends LogSubscriber {
    final MyCollectGoodFragment fragment;

    AddCartSubscriber(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ro) {
        // Unchecked cast: the emitted object must be a Response, or a ClassCastException is thrown
        // here.
        handleAddCart((Response) ro);
    }

    /**
     * 加入购物车
     */
    public void handleAddCart(final Response response) {
        // The error toast appears only for a logged-in user; a failed reply for a logged-out user
        // falls through to the else branch and opens login.
        if (!response.success && ((CollectActivity)fragment.getActivity()).isLogin()) {
            ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
        } else {
            if (((CollectActivity)fragment.getActivity()).isLogin()) {
                if (fragment.normsDialog.isShowing()) {
                    fragment.normsDialog.dismiss();
                }
                ToastUtils.showShort(UDuiApp.getInstance(), "成功加入购物车");
            } else {
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                // Request code 1 identifies this login launch when its result comes back to the
                // fragment.
                fragment.startActivityForResult(intent, 1);
                fragment.showBottomUpAnimation();
            }
        }
    }
}
