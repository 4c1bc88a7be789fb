/*
 * Assigns GetTextActivity's text field and remaining-count label from the root view by id. unbind
 * clears both fields and the target.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class GetTextActivity_ViewBinding<T extends GetTextActivity> implements Unbinder {
	protected T target;

	@UiThread
	public GetTextActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Throws IllegalStateException if either id is missing from the layout or has the wrong
		// view type.
		target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
		target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind call throws, because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.etInfo = null;
		target.tvLeft = null;

		this.target = null;
	}
}
