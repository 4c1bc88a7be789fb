/*
 * A distinct response type adding no fields to BaseBean.
 */
package com.garnera.ddt.bean;

public class UpdateUserHeadBean extends BaseBean {

}
