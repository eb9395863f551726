/*
 * Stores a fetched purse response into PurseInfoCache, but only when it succeeded with a result. A
 * failed response leaves the cache flagged, so the next call fetches again.
 */
package com.cytadex.android.common;

import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.user.PurseInfo;

import rx.functions.Action1;

class PurseResultAction implements Action1 {
    final PurseInfoCache owner;

    PurseResultAction(PurseInfoCache owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        storeResult((ResponseObject<PurseInfo>) o);
    }

    public void storeResult(ResponseObject<PurseInfo> response) {
        if (response.success && response.result != null) {
            owner.needsRefresh = false;
            owner.cachedPurse = response;
        }
    }
}
