/*
 * Single-method contract for objects that free their resources when release is called.
 */
package com.garnera.ddt.base;

public interface Releasable {

    void release();

}
