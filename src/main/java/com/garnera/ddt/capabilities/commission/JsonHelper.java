package com.garnera.ddt.capabilities.commission;

/**
 * Other name of GsonUtil: fromJson/toJson are GsonUtil's.
 */
public class JsonHelper extends GsonUtil {
}
