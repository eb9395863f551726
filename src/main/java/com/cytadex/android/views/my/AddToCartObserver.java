/*
 * Handles the reply to an add-to-cart request from the collected-goods fragment. If it fails and
 * the host CollectActivity reports no login, the login screen opens for a result with request code
 * 1 and the bottom-up animation plays; any other failure toasts the server's error message. On
 * success it shows a toast and closes the fragment's normsDialog if it is showing.
 */
package com.cytadex.android.views.my;

import android.content.Intent;

import com.cytadex.android.UDuiApp;
import com.cytadex.android.activitys.auth.LoginActivity;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.Response;

class AddToCartObserver extends LogSubscriber<Response> {
    final MyCollectGoodFragment fragment;

    AddToCartObserver(MyCollectGoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Response response) {
        handleAddToCartResult(response);
    }

    public void handleAddToCartResult(Response response) {
        if (!response.success) {
            // 如果失败了，可能是未登陆，要特殊处理，跳转到登陆页面

            if (!((CollectActivity) fragment.getActivity()).isLogin()) {
                Intent intentLogin = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivityForResult(intentLogin, 1);
                //页面从下到上的动画效果
                fragment.showBottomUpAnimation();
            } else
                ToastUtils.showShort(UDuiApp.getInstance(), response.errorMsg);
        } else {
            ToastUtils.showShort(UDuiApp.getInstance(), "成功加入购物车");
            if (fragment.normsDialog.isShowing()) {                      //显示了在关闭

                fragment.normsDialog.dismiss();
            }
        }

    }


}
