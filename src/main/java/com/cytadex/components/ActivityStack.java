/*
 * Keeps every pushed activity in one static list in push order, so the last entry counts as
 * current and the one before it as previous. Callers must push and remove activities themselves to
 * keep the list accurate.
 */
package com.cytadex.components;

import android.app.Activity;

import com.cytadex.util.LogUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity 栈（后进先出）
 */
public class ActivityStack {
    private static final String TAG = ActivityStack.class.getSimpleName();

    // activity stack.
    private static List<Activity> activities = new LinkedList<Activity>();

    /** get ActivityStack */
    public static List<Activity> getActivities() {
        return activities;
    }

    // get current activity
    public static Activity getCurrent() {
        // Callers need at least one pushed activity; the last element is the most recent push.
        Activity current = activities.get(activities.size() - 1);
        LogUtils.debug(TAG, "getCurrentActivity: " + current.getClass().getSimpleName());
        return current;
    }

    // get prev activity
    public static Activity getPrevious() {
        int index = activities.size() - 2;
        // With fewer than two entries there is no previous activity, so null is returned.
        return index >= 0 ? activities.get(index) : null;
    }

    // add activity
    public static void push(Activity activity) {
        activities.add(activity);
    }

    // remove activity
    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    // finish all activities.
    public static void finishAll() {
        for (Activity activity : activities) {
            // Only asks each activity to finish; entries stay in the list until remove is called.
            activity.finish();
        }
    }

}
