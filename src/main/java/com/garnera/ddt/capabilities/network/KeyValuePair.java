/*
 * Pairs a string key with a value, normalised by constructor: a null String becomes "", an int
 * becomes its decimal text, and any other object, null included, is kept as given.
 */
package com.garnera.ddt.capabilities.network;

public class KeyValuePair {

    String key;
    Object value;

    public KeyValuePair() {
    }

    /**
     * A literal null argument picks this overload, since String is more specific than Object, so
     * it stores "".
     */
    public KeyValuePair(String key, String value) {
        this.key = key;
        if (value == null) {
            value = "";
        }

        this.value = value;
    }

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value == null ? null : value;
    }

    public KeyValuePair(String key, int value) {
        this.key = key;
        // For example, 42 is stored as the string "42".
        this.value = value + "";
    }

}
