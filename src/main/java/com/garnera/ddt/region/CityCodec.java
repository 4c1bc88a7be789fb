/*
 * Reads CityBean lists from a stream and writes a list back as a string; either step may throw.
 */
package com.garnera.ddt.region;

import com.garnera.ddt.bean.CityBean;

import java.io.InputStream;
import java.util.List;

/**
 * 市
 */
public interface CityCodec {
    List<CityBean> parse(InputStream is) throws Exception;

    String serialize(List<CityBean> setings) throws Exception;
}
