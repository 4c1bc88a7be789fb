/*
 * Callback that receives the list of ConfigurePageBean.HeaderInfoBean entries once headers load.
 */
package com.garnera.ddt.callback2;

import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;

import java.util.List;

public interface HeaderListener {
    void onHeadersLoaded(List<ConfigurePageBean.HeaderInfoBean> headerInfo);
}
