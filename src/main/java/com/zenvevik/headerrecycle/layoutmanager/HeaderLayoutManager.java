package com.zenvevik.headerrecycle.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager of header lists; adapters that feed it implement {@link HeaderLayoutCallback}.
 */
public class HeaderLayoutManager extends LinearLayoutManager {

    public interface HeaderLayoutCallback {
    }

    public HeaderLayoutManager(Context context) {
        super(context);
    }
}
