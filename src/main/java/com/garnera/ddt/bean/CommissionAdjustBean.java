/*
 * Adds no members of its own; it is BaseBean under a separate type name.
 */
package com.garnera.ddt.bean;

public class CommissionAdjustBean extends BaseBean{
}
