/*
 * Declares no members of its own; everything comes from BaseBean.
 */
package com.garnera.ddt.ui.myManager.bean;

import com.garnera.ddt.bean.BaseBean;

public class MyCommissionPlanV2 extends BaseBean {

}
