/*
 * Models a JSON response for one income-form draft: the data object holds the draft's ids, status,
 * two freelance text fields, completeness, a creation value and a path map of two image lists.
 * Each nested level has a static objectFromData that parses JSON with a new Gson, so a level can
 * be parsed on its own. Gson fills the private fields by reflection and follows the generic List
 * element types, so the lists come back filled with the entity classes named in them.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import java.util.List;

public class DraftIncomeInfoBean extends BaseBean {

    private DataEntity data;

    public static DraftIncomeInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftIncomeInfoBean.class);
    }


    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * A missing key leaves these int fields at 0, and the bean cannot tell that apart from an
         * explicit 0.
         */
        private int draftId;
        private int userId;
        private int orgId;
        private int prodType;
        /**
         * The JSON key "status" is stored in statusX; the annotation, not the field name, decides
         * which key is read.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * Kept as Strings; Gson also accepts a JSON number here and stores its text.
         */
        private String freelanceSource;
        private String freelanceSalary;
        private String completeness;
        /**
         * Parsed as a 32-bit int, so a JSON number outside int range makes Gson throw instead of
         * truncating it.
         */
        private int createDate;
        private PathMapEntity pathMap;

        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        public int getDraftId() {
            return draftId;
        }

        public void setDraftId(int draftId) {
            this.draftId = draftId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getProdType() {
            return prodType;
        }

        public void setProdType(int prodType) {
            this.prodType = prodType;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getFreelanceSource() {
            return freelanceSource;
        }

        public void setFreelanceSource(String freelanceSource) {
            this.freelanceSource = freelanceSource;
        }

        public String getFreelanceSalary() {
            return freelanceSalary;
        }

        public void setFreelanceSalary(String freelanceSalary) {
            this.freelanceSalary = freelanceSalary;
        }

        public String getCompleteness() {
            return completeness;
        }

        public void setCompleteness(String completeness) {
            this.completeness = completeness;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }

        public PathMapEntity getPathMap() {
            return pathMap;
        }

        public void setPathMap(PathMapEntity pathMap) {
            this.pathMap = pathMap;
        }

        /**
         * Either list is null when its key is absent from the JSON, so callers check before they
         * iterate.
         */
        public static class PathMapEntity {
            @SerializedName("201_8")
            private List<_2018Entity> _$201_8;
            @SerializedName("201_6")
            private List<_2016Entity> _$201_6;

            public static PathMapEntity objectFromData(String str) {

                return new Gson().fromJson(str, PathMapEntity.class);
            }

            public List<_2018Entity> get_$201_8() {
                return _$201_8;
            }

            public void set_$201_8(List<_2018Entity> _$201_8) {
                this._$201_8 = _$201_8;
            }

            public List<_2016Entity> get_$201_6() {
                return _$201_6;
            }

            public void set_$201_6(List<_2016Entity> _$201_6) {
                this._$201_6 = _$201_6;
            }

            /**
             * Adds no fields to ImageBaseBean; it only gives the "201_8" list its own element
             * type.
             */
            public static class _2018Entity extends ImageBaseBean {

                public static _2016Entity objectFromData(String str) {

                    return new Gson().fromJson(str, _2016Entity.class);
                }
            }

            /**
             * Adds no fields to ImageBaseBean; it only gives the "201_6" list its own element
             * type.
             */
            public static class _2016Entity extends ImageBaseBean{

                public static _2016Entity objectFromData(String str) {

                    return new Gson().fromJson(str, _2016Entity.class);
                }
            }
        }
    }
}
