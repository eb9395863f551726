/*
 * Replaces the local area table with the list bundled in the area.json asset, working on the
 * service's worker thread. The whole asset is read into one buffer sized by available(). It is
 * parsed with Gson, and then the table is emptied and refilled in one transaction.
 */
package com.cytadex.android;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.cytadex.android.db.AreaManager;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 加载本地地区数据
 */
public class LocalAreaService extends IntentService {

    public static final String ACTION_LOCAL_AREA = "com.cytadex.service.action.local.area";

    private static final String TAG = "LocalAreaService";

    public LocalAreaService() {
        super("LocalAreaService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
         if (intent != null && intent.getAction().equals(ACTION_LOCAL_AREA)){
             InputStream is = null;
             try {
                is = getAssets().open("area.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                String body = new String(buffer, "utf-8");
                 Gson gson = new Gson();
                 ResponseArray areaResp = gson.fromJson(body, new AreaListTypeToken(this).getType());
                 // Rows are deleted only after reading and parsing, so an IOException while
                 // reading leaves the old rows in place.
                 AreaManager.getInstance().getAreaDao().deleteAll();
                 AreaManager.getInstance().getAreaDao().insertInTx(areaResp.result);
             } catch (IOException e){
                 e.printStackTrace();
                 LogUtils.debug(TAG, "加载本地地区失败");
             } finally {
                 try {
                     if (is != null){
                         is.close();
                     }
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
                 // Logged from finally, so the completion message appears even when loading
                 // failed.
                 LogUtils.debug(TAG, "加载本地地区完成");
             }
         }
    }
}
