package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import java.util.List;

/**
 * Answer of the draft/regular image uploads: one entry per stored image.
 */
public class DraftImageUploadJson extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity extends ImageBaseBean {
    }
}
