package com.yang.base.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理：keeps the open activities in opening order, so all of them can be finished at once
 * (logout, exit).
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The stack holds strong references, so each activity stays here until finishActivity
        // removes it.
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        // finish() is skipped for an activity that is already finishing, such as one that closed
        // itself.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Finishes from the newest down; finishActivity removes each one, so the loop ends.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }
}
