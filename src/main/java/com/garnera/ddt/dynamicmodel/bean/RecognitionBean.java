/*
 * Response type extending BaseBean with getters only: data holds two image address strings and a
 * list of key/value field pairs.
 */
package com.garnera.ddt.dynamicmodel.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * Response of productCardRecognition: the stored picture's addresses and the field values read
 * from it.
 */
public class RecognitionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * There are no setters, so these fields are filled only by reflection-based mapping and
     * otherwise stay null.
     */
    public static class DataBean {
        private String imgUrl;
        private String origImgUrl;
        /**
         * Each FieldsBean pairs a fieldKey with its fieldValue; the list may be null, so callers
         * should check before iterating.
         */
        private List<FieldsBean> fields;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOrigImgUrl() {
            return origImgUrl;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        public static class FieldsBean {
            private String fieldKey;
            private String fieldValue;

            public String getFieldKey() {
                return fieldKey;
            }

            public String getFieldValue() {
                return fieldValue;
            }
        }
    }
}
