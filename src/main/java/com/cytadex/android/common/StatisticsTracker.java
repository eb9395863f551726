/*
 * Keeps a trail of event codes in fmPath, shaped either as a prefix, an underscore and a
 * comma-separated list, or as the list alone, and reports each tracked event with that trail to
 * the tracking API. trackEvent rewrites the list from the old path and the new code, then logs and
 * uploads. setFmPrefix replaces only the part before the underscore. All callers share one
 * instance from getInstance, so the trail carries over from call to call in the order the calls
 * are made.
 */
package com.cytadex.android.common;

import android.content.Context;

import com.cytadex.api.ApiClient;
import com.cytadex.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 统计埋点单例类。
 */
public class StatisticsTracker {

    private static volatile StatisticsTracker instance = null;
    /**
     * Starts empty and is rewritten only by trackEvent and setFmPrefix.
     */
    private String fmPath = "";
    private String lastFm = null;
    /**
     * Code of the most recent trackEvent call, read through getEvnCode.
     */
    private String evnCode = "";
    private Context context;

    public StatisticsTracker(Context context) {
        this.context = context;
    }

    public String getFmPath() {
        return fmPath;
    }

    public String getEvnCode() {
        return evnCode;
    }

    /**
     * Synchronized so that concurrent first calls build only one tracker. It keeps the application
     * context, not the caller's, for the life of the process.
     */
    public static synchronized StatisticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 统计资源埋点事件。会自动将 lastFm 合并到 fmPath 中，
     * 不需要在调用处手动维护 fmPath。
     *
     * @param evnCode  当前事件 code
     * @param lastFm   上一页面的 evnCode（用来拼 fm 路径）
     * @param linkId   页面 id
     * @param isRoot   是否是第一页（root）
     */
    public void trackEvent(String evnCode, String lastFm, String linkId, boolean isRoot) {
        String lvFm = "";
        String[] lvArr = null;
        // Only the text between the first and second underscore is edited as the list, and the
        // prefix in lvArr[0] is put back later. A path with no underscore is all list.
        if (this.fmPath.contains("_")) {
            lvArr = this.fmPath.split("_", -1);
            lvFm = lvArr[1];
        } else {
            lvFm = this.fmPath;
        }

        this.evnCode = evnCode;
        if (!isRoot) {
            // Wrapping in commas makes this an exact entry test, so "A" does not match inside "AB".
            // The split below then looks for the exact entry.
            if (!("," + lvFm + ",").contains("," + evnCode + ",")) {
                // fm 没有包含当前 code，把上一页的 evnCode（lastFm）拼进来
                if (!lastFm.equals(evnCode)) {
                    // Example: list "A", evnCode "C" and lastFm "B" give "A,B". An empty list
                    // gives ",B", which the leading-comma strip below turns into "B". lastFm must
                    // be non-null on this path.
                    lvFm = lvFm + "," + lastFm;
                }
            } else {
                // 如果包含了当前的code，则只保留该 code 第一次出现之前的值
                int lastIndex = 0;
                // Appending evnCode ensures the split contains it. Example: list "A,B,C" with
                // evnCode "B" splits to A,B,C,B, the first B is at index 1, and the list becomes
                // "A". If evnCode is the first entry, index 0 empties the list.
                String lvFm2 = lvFm + "," + evnCode;
                String[] lvFnArr = lvFm2.split(",");
                if (lvFnArr.length > 1) {
                    for (int i = 0; i < lvFnArr.length; i++) {
                        if (lvFnArr[i].equals(evnCode)) {
                            lastIndex = i;
                            break;
                        }
                    }
                    if (lastIndex != 0) {
                        lvFm = "";
                        for (int i = 0; i < lastIndex; i++) {
                            lvFm += "," + lvFnArr[i];
                        }
                    } else {
                        lvFm = "";
                    }
                } else {
                    lvFm = "";
                }
            }
        } else {
            // A root page starts a new trail: the list is emptied and the event is sent with an
            // empty linkId.
            linkId = "";
            lvFm = "";
        }
        if (lvFm.startsWith(",")) {
            lvFm = lvFm.substring(1, lvFm.length());
        }
        // lvArr is set only when the old path had an underscore. A split with limit -1 then has at
        // least two parts, so the old prefix is kept; for example "P_A" becomes "P_A,B".
        if (lvArr != null) {
            if (lvArr.length > 1) {
                this.fmPath = lvArr[0] + "_" + lvFm;
            } else {
                this.fmPath = lvFm;
            }
        } else {
            this.fmPath = lvFm;
        }
        // Logging and upload both use the updated path, so the event is reported with the trail as
        // changed by this call.
        logEvent(evnCode, this.fmPath, linkId);
        sendStatistics(evnCode, this.fmPath, linkId);
    }

    /**
     * 设置 fm 路径前缀。
     */
    public void setFmPrefix(String prefix) {
        String lastFm = "";
        // Keeps the list and replaces the prefix. With prefix "Q", "P_A,B" becomes "Q_A,B" and
        // "A,B" becomes "Q_A,B". Any text after a second underscore is dropped.
        if (this.fmPath.contains("_")) {
            lastFm = this.fmPath.split("_", -1)[1];
            this.fmPath = prefix + "_" + lastFm;
        } else {
            this.fmPath = prefix + "_" + this.fmPath;
        }
    }

    /**
     * The request runs on an IO thread and StatisticsSubscriber gets the result on the Android
     * main thread. The caller does not receive the outcome.
     */
    private void sendStatistics(String evnCode, String fm, String linkId) {
        ApiClient.getInstance().getTrackingApi().trackEvent(evnCode, fm, linkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatisticsSubscriber(this));
    }

    private void logEvent(String evnCode, String fm, String linkId) {
        LogUtils.debug("埋点数据", "fm=" + fm + ",evnCode=" + evnCode + ",linkId=" + linkId);
    }
}
