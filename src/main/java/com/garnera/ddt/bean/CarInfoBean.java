/*
 * Adds nothing to BaseBean, so only status and message are carried.
 */
package com.garnera.ddt.bean;

public class CarInfoBean extends BaseBean {
}
