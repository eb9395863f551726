/*
 * Processes the init response that starts the app's data sync. On failure it shows the error code
 * and message in a toast. On success it clears the stored user when none is logged in and loads
 * the local menu. It then starts a menu update or an area update only when the server's version is
 * newer than the stored one, and a local area load only when no areas exist. Errors are shown as a
 * toast.
 */
package com.cytadex.android;

import com.cytadex.android.db.AreaManager;
import com.cytadex.android.widget.toast.ToastUtils;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.Init;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

class InitSubscriber extends LogSubscriber {
    final InitIntentService service;

    InitSubscriber(InitIntentService service) {
        super();
        this.service = service;
    }

    public void onNext(Object response) {
        this.onInitResponse((ResponseObject) response);
    }

    public void onInitResponse(ResponseObject<Init> response) {
        LogUtils.debug(InitIntentService.TAG, "init onNext");
        if (!response.success) {
            // The rest of the work lives in the success branch, so a failed init starts no menu or
            // area work.
            ToastUtils.showShort(this.service.getApplicationContext(), response.code + response.errorMsg);
        } else {
            // 当前登录信息
            if (response.result.user == null) {
                LogUtils.debug(InitIntentService.TAG, "response.result.user = null.");
                AppPrefs.clearCurrentUser();
            }

            // 加载本地菜单
            this.service.startLocalNavMenu();

            LogUtils.debug("startActivity", "-----判断是否有菜单信息------>");
            // 判断是否有菜单信息
            if (response.result.typeUpdateTime > AppPrefs.getTypeVersion()) {
                // 更新菜单信息
                this.service.startNavMenuUpdate(response.result.typeUpdateTime);
                LogUtils.debug("startActivity", "-----更新菜单信息------>");
            }

            // The local area load runs only while the area table is empty, so stored areas are not
            // reloaded on every start.
            if (!AreaManager.getInstance().hasAreas())
            {
                // 加载本地地区
                this.service.startLocalArea();
                LogUtils.debug("startActivity", "-----判断是否有地区信息------>");
            }

            if (response.result.areaUpdateTime > AppPrefs.getAreaVersion()) {
                // 更新地区信息
                InitIntentService.requestAreaUpdate(this.service, response.result.areaUpdateTime);
                LogUtils.debug("startActivity", "-----更新地区信息------>");
            }
        }
    }

    public void onError(Throwable error) {
        LogUtils.debug(InitIntentService.TAG, "onError: " + error.getMessage());
        String msg = "登录服务器失败!";
        if (error != null && error.getMessage() != null) {
            msg += "Message: " + error.getMessage();
        }

        ToastUtils.showShort(this.service.getApplicationContext(), msg);
    }
}
