/*
 * Keeps a process-wide stack of Activity instances so code outside an activity can find, finish or
 * clear them, or exit the app. Callers push activities, and both finishActivity and removeActivity
 * drop the entry and call finish on it. The instance and the stack are static and are created
 * lazily in getInstance, so every instance method sees a stack.
 */
package com.garnera.ddt.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityStack2 {
    private static ActivityStack2 instance;
    private static Stack<Activity> activityStack;

    private ActivityStack2() {
    }

    /**
     * Creates the instance and the stack on first use; the static findActivity returns null until
     * this has run at least once.
     */
    public static ActivityStack2 getInstance() {
        if (instance == null) {
            instance = new ActivityStack2();
        }
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    /**
     * 查找某个Activity
     */
    public static Activity findActivity(Class<?> cls) {
        if (null != activityStack) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 把activity入栈
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 获取栈顶activity
     */
    public Activity peekActivity() {
        // Stack.lastElement throws NoSuchElementException on an empty stack, and finishTopActivity
        // does the same.
        return activityStack.lastElement();
    }

    /**
     * 关闭栈顶activity
     */
    public void finishTopActivity() {
        finishActivity(activityStack.lastElement());
    }

    /**
     * 关闭制定的activity
     */
    public void finishActivity(Activity activity) {
        // The contains check makes repeated calls and untracked activities harmless: only a
        // tracked activity is removed and finished.
        if (null != activity && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 移除并关闭一个activity
     */
    public void removeActivity(Activity activity) {
        if (null != activity && activityStack.contains(activity)) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭第一个属于某个类的activity
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 完成所有activity
     */
    public void finishAllActivities() {
        // 从栈顶向下遍历,finishActivity会把元素移出栈
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (null != activityStack.get(i)) {
                finishActivity(activityStack.get(i));
            }
        }
        // Clearing afterwards also drops any null slots, which the loop skipped.
        activityStack.clear();
    }

    public void finishAllActivitiesSafely() {
        try {
            finishAllActivities();
        } catch (Exception e) {

        }
    }

    public void exitApp(Context context, Boolean flag) {
        try {
            finishAllActivities();
        } catch (Exception e) {

        } finally {
            // This runs in finally, so with flag false the process ends even if finishing threw;
            // with flag true the activities are only finished.
            if (!flag)
                System.exit(0);
        }
    }

}
