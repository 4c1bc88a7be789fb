package com.garnera.ddt.capabilities.network;

/**
 * HTTP请求回调
 *
 */
public abstract class HttpCallback<T> {

    /**
     * 执行操作前被调用
     */
    protected void onBefore() {

    }

    /**
     * 成功
     *
     * @param result 解析后的结果
     */
    protected abstract void onSuccessful(T result);

    /**
     * 失败
     *
     * @param message   错误信息
     * @param errorCode 错误码
     */
    protected abstract void onFailure(String message, int errorCode);

    /**
     * 执行后（无论成功或者失败）
     */
    protected abstract void onCompleted();
}
