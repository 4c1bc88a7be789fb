/*
 * Base presenter that holds one view and one model; setVM links them and gives the model the
 * view's simple class name as its tag.
 */
package com.garnera.ddt.base;

public abstract class BasePresenter<VIEW extends LoadingView, MODEL extends BaseModel> {

	public VIEW mView;
	public MODEL mModel;

	/**
	 * Must run before getName, because getName reads mView, and m must not be null.
	 */
	public void setVM(VIEW v, MODEL m) {
		mView = v;
		mModel = m;
		mModel.setTag(getName());
	}

	public String getName() {
		return mView.getClass().getSimpleName();
	}

}
