package com.garnera.ddt.jsbridge;

import java.util.Stack;

/**
 * Records of the web screens in front, most recent on top.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final Stack<ActivityRecord> records = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** A null record is ignored. */
    public synchronized void push(ActivityRecord record) {
        if (record != null) {
            records.push(record);
        }
    }

    public synchronized void remove(ActivityRecord record) {
        records.remove(record);
    }
}
