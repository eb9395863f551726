/*
 * Wraps one location client per helper, set up with a default option when the helper is built.
 * Callers register listeners and then call startLocating and stopLocating. setOption stops a
 * running client before swapping options, so startLocating must be called again to resume. Start
 * and stop lock on the class, so calls from different helpers are serialized.
 */
package com.cytadex.android.common;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption option;

    /**
     * The client gets defaultOption here, but the option field stays null, so getOption returns
     * null until setOption is called.
     */
    public LocationHelper(Context context) {
        synchronized (LocationHelper.class) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(createDefaultOption());
            }
        }
    }

    /**
     * Returns false only for a null listener; otherwise the listener is added to the client.
     */
    public boolean registerListener(BDLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean isStarted() {
        return client.isStarted();
    }


    /**
     * 设置Option
     */
    public boolean setOption(LocationClientOption option) {

        // A null option is rejected and the current option stays in place.
        if (option != null && client != null) {
            if (client.isStarted())
                client.stop();
            this.option = option;
            client.setLocOption(option);
            return true;
        }
        return false;
    }

    /**
     * 获取Option
     */
    public LocationClientOption getOption() {
        return option;
    }

    /**
     * 创建Option
     */
    public LocationClientOption createDefaultOption() {
        // Built once per helper and then reused, so changes made to the returned object affect the
        // option the client was given.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setOpenGps(true); // 打开gps
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
            defaultOption.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
            // A scan span of 0 asks for a single fix on each start rather than periodic updates.
            defaultOption.setScanSpan(0);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
            defaultOption.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果
            defaultOption.SetIgnoreCacheException(false);// 可选，设置是否收集Crash信息
            defaultOption.setTimeOut(10000);// 可选，设置网络请求超时时间
        }
        return defaultOption;
    }

    /**
     * 开启定位
     */
    public void startLocating() {
        synchronized (LocationHelper.class) {
            // Checked under the class lock, so repeated calls never start a client that is already
            // running.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stopLocating() {
        synchronized (LocationHelper.class) {
            // Stopping is skipped when the client is not running, so a second stop does nothing.
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }


}
