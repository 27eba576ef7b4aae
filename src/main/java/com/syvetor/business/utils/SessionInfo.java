package com.syvetor.business.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity stack, oldest first, and the resumed activity.
 */
public class SessionInfo {
    private static final SessionInfo INSTANCE = new SessionInfo();

    private final List<Activity> activities = new ArrayList<>();
    private Activity resumedActivity;

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    public synchronized void setResumedActivity(Activity activity) {
        resumedActivity = activity;
    }

    /**
     * The resumed activity, else the top of the stack.
     */
    public synchronized Activity getCurrentActivity() {
        if (resumedActivity != null) {
            return resumedActivity;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    private synchronized Activity getLastActivity() {
        int index = activities.indexOf(getCurrentActivity());
        return index > 0 ? activities.get(index - 1) : null;
    }

    /**
     * Id of the page before the current one ("" when none).
     */
    public String getLastPageId() {
        Activity last = getLastActivity();
        return last == null ? "" : Integer.toHexString(System.identityHashCode(last));
    }

    /**
     * Class name of the page before the current one ("" when none).
     */
    public String getLastPageName() {
        Activity last = getLastActivity();
        return last == null ? "" : last.getClass().getSimpleName();
    }
}
