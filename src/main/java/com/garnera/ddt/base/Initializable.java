/*
 * Setup hooks that BaseActivity and BaseFragment call once, in the order initParams, initData,
 * initListener, right after initView.
 */
package com.garnera.ddt.base;

public interface Initializable {

	void initParams();

	void initData();

	void initListener();

}
