/*
 * Contract for the feedback a screen gives the user: toasts, a progress dialog, the soft keyboard
 * and extra pause and resume hooks.
 */
package com.garnera.ddt.base;

import android.view.View;

public interface BaseView {

	void showToast(String msg);

	void showToast(int resId);

	void showProgress();

	void dismissProgress();

	void showProgressWithMessage(String text);

	void showSoftKeyboard(View anchor);

	void onPause2();

	void onResume2();

}
