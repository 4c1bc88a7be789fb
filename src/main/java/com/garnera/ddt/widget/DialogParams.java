/*
 * Holds the settings a builder collects for a message dialog, which reads them when first building
 * its views.
 */
package com.garnera.ddt.widget;

import android.content.Context;

public class DialogParams {
	public Context context;
	public String title;
	public String message;
	public String confirmText;
	public String cancelText;
	public MessageDialog.DialogListener listener;
	public boolean showInput;

	public DialogParams(Context context) {
		this.context = context;
	}
}
