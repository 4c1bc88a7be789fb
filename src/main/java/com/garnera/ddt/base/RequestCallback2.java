/*
 * Base class for HTTP callbacks that ties a request's lifecycle to the presenter's LoadingView.
 * onBefore shows a loading indicator, with or without text. Success and failure are passed
 * straight to the subclass hooks, and onCompleted stops refreshing before _onComplete runs.
 */
package com.garnera.ddt.base;

import com.blankj.utilcode.util.EmptyUtils;

/**
 * http请求回调类
 * 。初始化回调--{@link #onBefore()}；
 * 。成功回调--{@link #onSuccessful(Object)}；
 * 。失败回调--{@link #onFailure(String, int)}；
 * 。完成后回调--{@link #onCompleted()}
 */
public abstract class RequestCallback2<T> {

    private LoadingView mView;
    private boolean showLoad;
    private String notice;

    /**
     * 默认显示加载提示框
     */
    public RequestCallback2(BasePresenter presenter) {
        this(presenter, true);
    }

    /**
     * 可设置是否显示加载提示框
     */
    public RequestCallback2(BasePresenter presenter, boolean showLoad) {
        this(presenter, showLoad, null);
    }

    /**
     * 可设置是否显示加载提示框及提示文字
     */
    public RequestCallback2(BasePresenter presenter, boolean showLoad, String notice) {
        // The view is captured once at construction, so presenter.mView must already be set.
        // onBefore and onCompleted dereference it.
        this.mView = presenter.mView;
        this.showLoad = showLoad;
        this.notice = notice;
    }

    public void onBefore() {
        // With showLoad false nothing is shown. With a null or empty notice the plain loader is
        // used; otherwise the notice text is shown.
        if (showLoad && EmptyUtils.isEmpty(notice)) {
            mView.showLoading();
        } else if (showLoad && !EmptyUtils.isEmpty(notice)) {
            mView.showLoadingMessage(notice);
        }
        _onBefore();
    }

    public void onSuccessful(T t) {
        _onSuccess(t);
    }

    public void onFailure(String err, int respCode) {
        _onFailure(err, respCode);
    }

    public void onCompleted() {
        // stopRefreshing runs whatever showLoad was, and it runs before the subclass hook.
        mView.stopRefreshing();
        _onComplete();
    }

    protected abstract void _onSuccess(T t);

    protected abstract void _onFailure(String err, int code);

    protected void _onBefore() {

    }

    protected void _onComplete() {

    }
}
