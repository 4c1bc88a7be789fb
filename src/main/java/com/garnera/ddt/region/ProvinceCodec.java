/*
 * Reads ProviceBean lists from a stream and turns a list back into a string; either step may
 * throw.
 */
package com.garnera.ddt.region;

import com.garnera.ddt.bean.ProviceBean;

import java.io.InputStream;
import java.util.List;

/**
 * 省会
 */
public interface ProvinceCodec {

    List<ProviceBean> parse(InputStream is) throws Exception;

    String serialize(List<ProviceBean> setings) throws Exception;
}
