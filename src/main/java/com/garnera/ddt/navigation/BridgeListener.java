/*
 * Lifecycle contract the dispatcher calls: initialize with a Context, later destroy.
 */
package com.garnera.ddt.navigation;

import android.content.Context;

/**
 * 总线监听
 */
public interface BridgeListener {
    void initialize(Context context);

    void destroy();
}
