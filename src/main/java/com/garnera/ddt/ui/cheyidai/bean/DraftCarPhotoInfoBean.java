/*
 * Models a JSON response whose data object carries a path map with one list of image entries under
 * the key "201_9". Each level has its own static objectFromData that parses a JSON string with a
 * new Gson, so any level can be parsed on its own. Gson fills the private fields by reflection,
 * not through the setters.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class DraftCarPhotoInfoBean extends BaseBean{

    private DataEntity data;

    public static DraftCarPhotoInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftCarPhotoInfoBean.class);
    }


    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable{

        private PathMapEntity pathMap;

        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }


        public PathMapEntity getPathMap() {
            return pathMap;
        }

        public void setPathMap(PathMapEntity pathMap) {
            this.pathMap = pathMap;
        }

        public static class PathMapEntity implements Serializable{
            @SerializedName("201_9")
            private ArrayList<ImageBaseBean> _$201_9;

            public static PathMapEntity objectFromData(String str) {

                return new Gson().fromJson(str, PathMapEntity.class);
            }

            public ArrayList<ImageBaseBean> get_$201_9() {
                return _$201_9;
        }

        public void set_$201_9(ArrayList<ImageBaseBean> s) {
            this._$201_9 = s;
        }
    }
}
}
