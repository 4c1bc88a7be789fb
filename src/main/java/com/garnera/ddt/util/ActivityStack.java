package com.garnera.ddt.util;

import android.app.Activity;

import com.garnera.ddt.base.Retryable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages (activities and fragments) that screens track by class name: activities can be finished
 * by name or all at once, and pages that implement Retryable are told to reload (retry()) when
 * another screen changes their data.
 */
public class ActivityStack {

    private static volatile ActivityStack instance;
    private final List<Object> pages = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    // ---- tracking ----

    public synchronized void add(Object page) {
        if (page != null && !pages.contains(page)) {
            pages.add(page);
        }
    }

    public void addActivity(Object page) {
        add(page);
    }

    public void push(Object page) {
        add(page);
    }

    public void register(Object page) {
        add(page);
    }

    public synchronized void remove(Object page) {
        pages.remove(page);
    }

    /** Drops every page of the given class name. */
    public synchronized void remove(String className) {
        for (Object page : snapshot()) {
            if (page.getClass().getName().equals(className)) {
                pages.remove(page);
            }
        }
    }

    public void removeActivity(Object page) {
        remove(page);
    }

    public void removeActivity(String className) {
        remove(className);
    }

    public void unregister(Object page) {
        remove(page);
    }

    private synchronized List<Object> snapshot() {
        return new ArrayList<>(pages);
    }

    // ---- finishing ----

    /** Finishes and drops the tracked activities of the given class names. */
    public void finishActivities(String[] classNames) {
        List<String> names = Arrays.asList(classNames);
        for (Object page : snapshot()) {
            if (page instanceof Activity && names.contains(page.getClass().getName())) {
                ((Activity) page).finish();
                remove(page);
            }
        }
    }

    public void finishActivity(String className) {
        finishActivities(new String[]{className});
    }

    public void finishByClassNames(String[] classNames) {
        finishActivities(classNames);
    }

    /** Finishes and drops every tracked activity; fragments stay tracked. */
    public void finishAll() {
        for (Object page : snapshot()) {
            if (page instanceof Activity) {
                ((Activity) page).finish();
                remove(page);
            }
        }
    }

    public void finishAllActivities() {
        finishAll();
    }

    public void clearActivities() {
        finishAll();
    }

    /** Finishes and drops the tracked activities under the top one, which stays (the caller goes on). */
    public void clearTop() {
        List<Object> all = snapshot();
        int top = all.size() - 1;
        while (top >= 0 && !(all.get(top) instanceof Activity)) {
            top--;
        }
        for (int i = top - 1; i >= 0; i--) {
            if (all.get(i) instanceof Activity) {
                ((Activity) all.get(i)).finish();
                remove(all.get(i));
            }
        }
    }

    /**
     * Finishes the activities tracked after the last page of the given class name, so that page
     * is on top again. Nothing happens when no such page is tracked.
     */
    public void backTo(String className) {
        List<Object> all = snapshot();
        int index = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getClass().getName().equals(className)) {
                index = i;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = all.size() - 1; i > index; i--) {
            Object page = all.get(i);
            if (page instanceof Activity) {
                ((Activity) page).finish();
                remove(page);
            }
        }
    }

    public void backToActivity(String className) {
        backTo(className);
    }

    public void popUntil(String className) {
        backTo(className);
    }

    // ---- notifying ----

    /** Calls retry() on every tracked page of the given class names that implements Retryable. */
    public void notifyPages(String[] classNames) {
        List<String> names = Arrays.asList(classNames);
        for (Object page : snapshot()) {
            if (page instanceof Retryable && names.contains(page.getClass().getName())) {
                ((Retryable) page).retry();
            }
        }
    }

    public void notifyByName(String className) {
        notifyPages(new String[]{className});
    }

    public void notifyObserver(String className) {
        notifyPages(new String[]{className});
    }

    public void refresh(String className) {
        notifyPages(new String[]{className});
    }

    /** Calls retry() on every tracked page that implements Retryable. */
    public void notifyAllPages() {
        for (Object page : snapshot()) {
            if (page instanceof Retryable) {
                ((Retryable) page).retry();
            }
        }
    }

    public void notifyAllObservers() {
        notifyAllPages();
    }

    public void notifyAuthChanged() {
        notifyAllPages();
    }
}
