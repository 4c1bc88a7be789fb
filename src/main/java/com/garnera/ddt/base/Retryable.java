package com.garnera.ddt.base;

/**
 * 可重新请求的接口
 */
public interface Retryable {
    /**
     * 重新请求
     */
    void retry();
}
