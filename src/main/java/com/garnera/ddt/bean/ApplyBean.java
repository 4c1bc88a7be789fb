/*
 * Declares no members of its own; all fields and behaviour come from BaseBean.
 */
package com.garnera.ddt.bean;

public class ApplyBean extends BaseBean {
}
