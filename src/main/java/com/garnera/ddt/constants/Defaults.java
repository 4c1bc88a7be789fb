package com.garnera.ddt.constants;

/**
 * Feature: 默认数据
 */
public class Defaults {
    /**
     * 默认值
     */
    public final static int DEFAULT_VALUE = 1;
}
