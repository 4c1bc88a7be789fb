/*
 * Callback with a single no-argument method, fired when an action happens.
 */
package com.garnera.ddt.callback2;

public interface ActionListener {
    void onAction();
}
