/*
 * Callback pairing a no-argument start notification with a matching stop notification.
 */
package com.garnera.ddt.callback2;

public interface StartStopListener {
    void onStart();
    void onStop();
}
