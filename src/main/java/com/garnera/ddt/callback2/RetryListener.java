/*
 * Callback with one no-argument method invoked to request a retry.
 */
package com.garnera.ddt.callback2;

public interface RetryListener {
    void onRetry();
}
