/*
 * Receives the popup and the tapped button's index, which is -1 for cancel.
 */
package com.garnera.ddt.widget.alertview;

public interface  PickListener{
	public void onPick(Object alertView, int position);
}
