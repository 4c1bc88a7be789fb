/*
 * Listener with a single onFinish hook for work that has completed.
 */
package com.garnera.ddt.callback;

public interface OnCompleteListener {
    public void onFinish();
}
