package com.cytadex.android;

import android.app.IntentService;
import android.content.Intent;

import com.cytadex.api.ApiClient;
import com.cytadex.util.AppPrefs;

/**
 * 更新菜单数据: fetches the nav menus of the current area; NavMenuSubscriber stores them and
 * records the version of the "newVer" extra.
 */
public class UpdateNavMenuService extends IntentService {

    public static final String ACTION_UPDATE_NAVMENU = "com.cytadex.service.action.update.navmenu";

    public UpdateNavMenuService() {
        super("UpdateNavMenuService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_UPDATE_NAVMENU.equals(intent.getAction())) {
            ApiClient.getInstance().getNavMenuService().getNavMenu(AppPrefs.getCurrentAreaId())
                    .subscribe(new NavMenuSubscriber(this, intent.getLongExtra("newVer", 0L)));
        }
    }
}
