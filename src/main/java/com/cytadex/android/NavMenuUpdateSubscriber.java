/*
 * Subscriber for the menu-update stream. It casts each item to a String and otherwise ignores
 * items, errors and completion.
 */
package com.cytadex.android;

import rx.Subscriber;

class NavMenuUpdateSubscriber extends Subscriber {
    final UpdateNavMenuService service;

    NavMenuUpdateSubscriber(UpdateNavMenuService service) {
        super();
        this.service = service;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void onNext(Object result) {
        this.onUpdateResult((String) result);
    }

    public void onUpdateResult(String result) {
    }
}
