/*
 * Minimal view contract for showing toasts and loading state; BaseActivity and BaseFragment
 * implement it.
 */
package com.garnera.ddt.base;

import android.support.v4.widget.SwipeRefreshLayout;

public interface LoadingView {

    void showToast(String message);

    void showLoading();

    void showLoadingMessage(String message);

    void stopRefreshing();

    void setRefreshLayout(SwipeRefreshLayout refreshLayout);

}
