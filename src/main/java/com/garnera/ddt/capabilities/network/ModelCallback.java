/*
 * Adapts an HttpCallback to a RequestCallback2 by forwarding the before, failure and completion
 * events to the listener. Subclasses still implement onSuccessful to turn the parsed bean into a
 * model result.
 */
package com.garnera.ddt.capabilities.network;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.BaseBean;

public abstract class ModelCallback<T extends BaseBean> extends HttpCallback<T> {

    private RequestCallback2 modelListener;

    /**
     * The listener is used without a null check by each forwarding method, so it must be non-null.
     */
    public ModelCallback(RequestCallback2 modelListener) {
        this.modelListener = modelListener;
    }

    @Override
    protected void onBefore() {
        super.onBefore();
        modelListener.onBefore();
    }

    @Override
    public void onFailure(String message, int errorCode) {
        modelListener.onFailure(message, errorCode);
    }

    @Override
    public void onCompleted() {
        modelListener.onCompleted();
    }
}
