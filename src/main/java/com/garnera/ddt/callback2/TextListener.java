/*
 * Callback that passes one selected String on to its implementer.
 */
package com.garnera.ddt.callback2;

public interface TextListener {
    void onTextSelected(String text);
}
