/*
 * Callback for ConfigurePageBean loaded and selected events, plus a no-argument closed event.
 */
package com.garnera.ddt.callback2;

import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;

public interface PageListener {
    void onPageLoaded(ConfigurePageBean bean);
    void onPageSelected(ConfigurePageBean bean);
    void onPageClosed();
}
