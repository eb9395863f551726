package com.cytadex.android;

import android.app.Application;

import com.cytadex.android.db.DatabaseManager;
import com.cytadex.util.AppPrefs;
import com.umeng.message.PushAgent;

/**
 * The Application: the preferences get it first, then the database, the start-up sync
 * (InitIntentService) and the push handlers.
 */
public class UDuiApp extends Application {

    private static UDuiApp instance;

    public static UDuiApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPrefs.setApplication(this);
        DatabaseManager.init(this);
        InitIntentService.start(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new PushMessageHandler(this));
        pushAgent.setNotificationClickHandler(new PushActionHandler(this));
        pushAgent.register(new PushTokenCallback(this));
    }
}
