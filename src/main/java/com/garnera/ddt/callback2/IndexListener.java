/*
 * Callback that reports a single int index chosen by the caller.
 */
package com.garnera.ddt.callback2;

public interface IndexListener {
    void onIndexSelected(int index);
}
