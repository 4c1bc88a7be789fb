/*
 * Adds no members of its own to what BaseBean declares.
 */
package com.garnera.ddt.bean;

public class ConfirmBean extends BaseBean {

}
