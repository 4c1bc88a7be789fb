/*
 * Callback that delivers three int values together whenever they change.
 */
package com.garnera.ddt.callback2;

public interface TripleValueListener {
    void onValuesChanged(int value0, int value1, int value2);
}
