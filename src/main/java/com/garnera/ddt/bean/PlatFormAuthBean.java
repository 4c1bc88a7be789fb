/*
 * Adds no fields or methods, so it carries only what BaseBean holds.
 */
package com.garnera.ddt.bean;

public class PlatFormAuthBean extends BaseBean {

}
