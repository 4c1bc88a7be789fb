/*
 * Callback with reset and cancel events plus a numbered string value setter.
 */
package com.garnera.ddt.callback2;

public interface InputListener {
    void onReset();
    void onCancel();
    void onValueSet(int no,String value);
}
