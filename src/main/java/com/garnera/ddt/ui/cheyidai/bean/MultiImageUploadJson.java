/*
 * Parses a JSON response whose data is an array of ImageBaseBean entries into a List; when data is
 * absent or null, getData returns null, so callers check before iterating.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import java.util.List;

public class MultiImageUploadJson extends BaseBean {

    private List<ImageBaseBean> data;

    public static MultiImageUploadJson objectFromData(String str) {

        return new Gson().fromJson(str, MultiImageUploadJson.class);
    }


    public List<ImageBaseBean> getData() {
        return data;
    }

    public void setData(List<ImageBaseBean> data) {
        this.data = data;
    }


}
