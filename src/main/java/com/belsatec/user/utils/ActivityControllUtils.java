/*
 * Keeps one shared list of activities so that all of them, or all of one class, can be finished
 * together.
 */
package com.belsatec.user.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面, 以便一起关闭
 */
public class ActivityControllUtils {
    private static ActivityControllUtils mActivityControllUtils = new ActivityControllUtils();
    private List<Activity> mActivities = new ArrayList<>();

    public static ActivityControllUtils getActivityControllUtils() {
        return mActivityControllUtils;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void remoteAll() {
        // Loops over a copy, so the list can change during finish without breaking the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matches the exact class only, so subclasses are not finished. Finished activities
            // stay in the list until removeActivity is called.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
