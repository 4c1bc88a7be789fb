package com.garnera.ddt.jsbridge;

import android.app.Activity;

/**
 * A web screen and the page (url or title) it shows.
 */
public class ActivityRecord {

    public Activity activity;
    public String url;

    public ActivityRecord(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
