/*
 * Stores a fetched area list. On success with a non-null result, it replaces every stored area
 * with the returned list and then records areaId as the stored area version. A failed or empty
 * response is only logged, so the stored data and version stay as they were.
 */
package com.cytadex.android;

import com.cytadex.android.db.AreaManager;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.util.AppPrefs;
import com.cytadex.util.LogUtils;

class AreaSubscriber extends LogSubscriber {
    final InitIntentService service;
    final Long areaId;

    AreaSubscriber(InitIntentService service, Long areaId) {
        super();
        this.service = service;
        this.areaId = areaId;
    }

    public void onNext(Object response) {
        this.onAreaResponse(((ResponseArray)response));
    }

    public void onAreaResponse(ResponseArray<Area> response) {
        LogUtils.debug(InitIntentService.TAG, "获取地区数据：" + response.success);
        if(response.success == false) {
            LogUtils.debug(InitIntentService.TAG, "获取数据失败");
        }
        else if(response.result == null) {
            LogUtils.debug(InitIntentService.TAG, "地区集合空");
        }
        else {
            LogUtils.debug(InitIntentService.TAG, "得到地区数据集合数量: " + response.result.size());

            // Delete before insert so the table holds only the new list. The version is written
            // after both steps, so it only advances once the new rows are stored.
            AreaManager.getInstance().getAreaDao().deleteAll();
            AreaManager.getInstance().getAreaDao().insertInTx(response.result);

            LogUtils.debug(InitIntentService.TAG, "地区更新完成");
            AppPrefs.setAreaVersion(this.areaId);

        }
    }

    public void onError(Throwable error) {
        super.onError(error);
    }
}
