package com.garnera.ddt.base;

/**
 * 基础任务类
 */
public abstract class BaseTask {

    /**
     * 执行当前任务逻辑
     */
    public abstract void execute();

    /**
     * 释放资源，子类按需重写
     */
    public void release() {

    }

}
