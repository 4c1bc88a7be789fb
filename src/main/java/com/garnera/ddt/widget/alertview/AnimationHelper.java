/*
 * Maps a popup gravity to the animation resource for showing or hiding: BOTTOM slides, CENTER and
 * TOP both fade, and any other gravity yields -1.
 */
package com.garnera.ddt.widget.alertview;

import android.view.Gravity;

import com.garnera.ddt.R;

public class AnimationHelper {

	private static final int NO_ANIM = -1;

	static int getAnimRes(int gravity, boolean showAnim) {
		int animRes;
		switch (gravity) {
			case Gravity.BOTTOM:
				animRes = showAnim ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
				break;
			case Gravity.CENTER:
				animRes = showAnim ? R.anim.fade_in_center : R.anim.fade_out_center;
				break;
			case Gravity.TOP:
				animRes = showAnim ? R.anim.fade_in_center : R.anim.fade_out_center;
				break;
			default:
				animRes = NO_ANIM;
				break;
		}
		return animRes;
	}
}
