/*
 * Implements BridgeListener with empty initialize and destroy hooks. transform passes a string to
 * StringConverter.convert and returns the result.
 */
package com.garnera.ddt.module;

import android.content.Context;

import com.garnera.ddt.capabilities.convert.StringConverter;
import com.garnera.ddt.navigation.BridgeListener;

public class AppModule implements BridgeListener {
    @Override
    public void initialize(Context con) {

    }

    @Override
    public void destroy() {

    }

    public String transform(String s) {
        return StringConverter.convert(s);
    }
}
