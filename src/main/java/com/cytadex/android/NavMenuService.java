/*
 * Fills the navigation menu table from local data. It prefers a menu list saved in preferences
 * under NAVMENU and falls back to the bundled navmenu.json asset. Either way the table is emptied
 * and refilled in one transaction, and nothing is written when the DAO is null.
 */
package com.cytadex.android;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.cytadex.android.db.NavMenuManager;
import com.cytadex.android.db.dao.NavMenuDao;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 加载本地菜单数据
 */
public class NavMenuService extends IntentService {

    public static final String ACTION_LOCAL_NAVMENU = "com.cytadex.service.action.local.navmenu";

    private static final String TAG = "NavMenuService";

    public NavMenuService() {
        super("NavMenuService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on its own thread beside the server's update (NavMenuSubscriber): the lock keeps the
        // two from interleaving, so the server's menus are what stays, whichever comes first.
        synchronized (NavMenuService.class) {
         if (intent != null && intent.getAction().equals(ACTION_LOCAL_NAVMENU)){
             List<NavMenu> menuList = (List<NavMenu>) AppPrefs.getObject("NAVMENU");
             // Preferences win whenever they hold a list, even an empty one, which then leaves the
             // table empty.
             if(menuList != null){
                 NavMenuDao dao = NavMenuManager.getInstance().getNavMenuDao();
                 if (dao != null){
                     dao.deleteAll();
                     dao.insertInTx(menuList);
                 }
             }else{
                 LogUtils.debug(TAG, "开始加载本地菜单数据");
                 InputStream is = null;
                 try {
                     is = getAssets().open("navmenu.json");
                     // available() is taken as the full asset size, a single read() fills the
                     // buffer, and the bytes are decoded as UTF-8.
                     int size = is.available();
                     byte[] buffer = new byte[size];
                     is.read(buffer);
                     String body = new String(buffer, "utf-8");
                     final Gson gson = new Gson();
                     ResponseArray<NavMenu> navMenuResp = gson.fromJson(body, new NavMenuListTypeToken(this).getType());
                     // Deletion happens only after the asset is read and parsed, so an IOException
                     // leaves the current menus untouched.
                     final NavMenuDao dao = NavMenuManager.getInstance().getNavMenuDao();
                     if (dao != null){
                         dao.deleteAll();
                         dao.insertInTx(navMenuResp.result);
                     }
                 } catch (IOException e){
                     e.printStackTrace();
                     LogUtils.debug(TAG, "加载本地菜单失败");
                 } finally {
                     try {
                         if (is != null){
                             is.close();
                         }
                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     // Runs in finally, so it is logged after a failed load as well.
                     LogUtils.debug(TAG, "加载本地菜单完成");
                 }
             }
         }
        }
    }
}
