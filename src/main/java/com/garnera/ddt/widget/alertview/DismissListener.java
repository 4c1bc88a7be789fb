/*
 * Called with the popup object after its view has been removed.
 */
package com.garnera.ddt.widget.alertview;

public interface  DismissListener {
	void onDismiss(Object object);
}
