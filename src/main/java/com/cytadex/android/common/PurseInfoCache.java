/*
 * Keeps one cached purse response for the whole app and fetches it through the API only when the
 * cache is empty, flagged stale, or missing vouchers or amount. A fetch runs on the IO scheduler,
 * stores a successful result through PurseResultAction, and then delivers it on the main thread.
 */
package com.cytadex.android.common;

import com.cytadex.api.ApiClient;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurseInfoCache {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static PurseInfoCache INSTANCE = new PurseInfoCache();

    /**
     * needsRefresh and cachedPurse are written by PurseResultAction on the IO thread.
     */
    boolean needsRefresh = true;

    ResponseObject<PurseInfo> cachedPurse;

    private PurseInfoCache() {}

    public void getPurseInfo(Subscriber<ResponseObject<PurseInfo>> subscriber) {
        getPurseInfo(subscriber, false);
    }

    public void getPurseInfo(Subscriber<ResponseObject<PurseInfo>> subscriber, boolean refresh) {
        if (refresh) {
            clearCache();
        }
        // Each call that meets this condition starts its own request, so concurrent calls fetch in
        // parallel.
        if (cachedPurse == null || needsRefresh || cachedPurse.result.getVouchers() == null || cachedPurse.result.getAmount() == null) {
            ApiClient.getInstance().getPurseApi().getPurse()
                     .subscribeOn(Schedulers.io())
                     .doOnNext(new PurseResultAction(this))
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(subscriber);
        } else {
            // A cache hit calls the subscriber synchronously on the caller's thread.
            subscriber.onNext(cachedPurse);
            subscriber.onCompleted();
        }
    }

    public void clearCache() {
        needsRefresh = true;
        cachedPurse = null;
    }

    public static PurseInfoCache getInstance() {
        return INSTANCE;
    }

}
