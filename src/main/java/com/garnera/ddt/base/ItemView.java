/*
 * Base for an item that owns its view; the view's tag points back to the item, so code holding
 * only the view can find the item.
 */
package com.garnera.ddt.base;

import android.view.View;

public abstract class ItemView<T> {

	public View view;

	public abstract View createView();
	public abstract void bindData(T data);

	/**
	 * createView runs inside this constructor, before a subclass's own field initializers, so it
	 * must not depend on those fields.
	 */
	public ItemView() {
		this.view = createView();
		this.view.setTag(this);
	}

	public View getView() {
		return this.view;
	}

}
