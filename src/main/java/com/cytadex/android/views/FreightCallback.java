/*
 * Receives the freight strategy response requested by MainActivity.loadFreight and stores its
 * module value as the FREIGHT int in the UDUI_SHARED preferences.
 */
package com.cytadex.android.views;

import android.content.Context;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.request.order.FreightResponse;

class FreightCallback extends LogSubscriber {
    final MainActivity activity;

    FreightCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        FreightResponse response = (FreightResponse) o;
        saveFreight(response);
    }

    public void saveFreight(FreightResponse response) {
        // A negative module is stored as 0, so readers only ever see zero or more.
        if (response.getModule() >= 0) {
            activity.getSharedPreferences("UDUI_SHARED", Context.MODE_PRIVATE).edit().putInt("FREIGHT", response.getModule()).apply();
        } else {
            activity.getSharedPreferences("UDUI_SHARED", Context.MODE_PRIVATE).edit().putInt("FREIGHT", 0).apply();
        }
    }
}
