// Working replacement of RxPermissions (RxJava 1): asks the system for the permissions not yet granted and answers from the system's grant state at the time of asking.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private static final Object TRIGGER = new Object();
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(new RequestTransformer(this, permissions));
    }

    Observable<Permission> request(Observable<?> trigger, String... permissions) {
        return trigger.flatMap(new RequestFunc(this, permissions));
    }

    Observable<Permission> requestImplementation(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                asked.add(name);
            }
            answers.add(new Permission(name, granted));
        }
        if (!asked.isEmpty()) {
            activity.requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.from(answers);
    }
}
