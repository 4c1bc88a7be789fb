/*
 * Looks up the photo view and the two title-bar text views of ExamineActivity by id in the given
 * root view and assigns them to its fields. unbind nulls those fields and drops the target.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class ExamineActivity_ViewBinding<T extends ExamineActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ExamineActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException if a view is missing or has the
		// wrong type, so the layout must contain all three ids.
		target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
		target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
		target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call fails here, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.photoview = null;
		target.titleRightCustom = null;
		target.titleTextCustom = null;

		this.target = null;
	}
}
