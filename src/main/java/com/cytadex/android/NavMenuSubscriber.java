/*
 * Stores a fetched navigation-menu list. On success with a non-null result, it saves the list in
 * preferences and replaces the menu table when a DAO exists. It then records requestTime as the
 * menu type version. A failed or empty response is only logged and leaves the stored version
 * unchanged.
 */
package com.cytadex.android;

import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.dao.NavMenuDao;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

class NavMenuSubscriber extends LogSubscriber {
    final UpdateNavMenuService service;
    final long requestTime;

    NavMenuSubscriber(UpdateNavMenuService service, long requestTime) {
        super();
        this.service = service;
        this.requestTime = requestTime;
    }

    public void onNext(Object response) { this.onNavMenuResponse(((ResponseArray)response)); }

    public void onNavMenuResponse(ResponseArray<NavMenu> response) {
        if(response.success == false) {
            LogUtils.debug("UpdateNavMenuService", "获取数据失败");
        }
        else if(response.result == null) {
            LogUtils.debug("UpdateNavMenuService", "菜单集合空");
        }
        else {
            // The prefs copy is written before the DAO check, so it is kept even when no DAO is
            // available. Under NavMenuService's lock: a local load after this one reads this copy.
            synchronized (NavMenuService.class) {
            AppPrefs.putObject("NAVMENU", response.result);
            LogUtils.debug("UpdateNavMenuService", "得到菜单数据集合数量: " + response.result.size());

            NavMenuDao navMenuDao = NavMenuManager.getInstance().getNavMenuDao();
            if (navMenuDao != null) {
                // Deleting first leaves the table holding exactly the new list rather than a mix
                // of old and new rows.
                navMenuDao.deleteAll();
                navMenuDao.insertInTx(response.result);
            }
            }

            LogUtils.debug("UpdateNavMenuService", "菜单更新完成");
            // The version advances even when no DAO was available, because the preferences copy
            // has already been saved.
            AppPrefs.setTypeVersion(Long.valueOf(this.requestTime));
        }
    }
}
