/*
 * Describes where a field's selectable values come from: a field key, a tips string, a list of
 * fixed option beans, and a list of dynamic entries each holding a method, params and url. Each
 * class is filled either by Gson through objectFromData or by its CREATOR from a Parcel. The outer
 * bean parcels its two lists with typed-list calls. FieldValuesBean parcels its nested
 * defaultValues with the generic list calls, so the two nesting levels are restored by different
 * mechanisms. Each Parcel constructor must read fields in the order its writeToParcel writes them.
 */
package com.garnera.ddt.dynamicmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class DataSourceBean implements Parcelable {

    /**
     * Android calls this to rebuild the bean from a Parcel produced by writeToParcel.
     */
    public static final Creator<DataSourceBean> CREATOR = new Creator<DataSourceBean>() {
        @Override
        public DataSourceBean createFromParcel(Parcel in) {
            return new DataSourceBean(in);
        }

        @Override
        public DataSourceBean[] newArray(int size) {
            return new DataSourceBean[size];
        }
    };

    private String fieldKey;

    private String tips;

    private ArrayList<FieldValuesBean> fieldValues;

    private ArrayList<DynamicValuesBean> dynamicValues;

    /**
     * Gson can use this protected no-argument constructor through reflection when parsing. It
     * leaves both lists null rather than empty.
     */
    protected DataSourceBean() {

    }

    /**
     * Reads fieldKey, tips, then the two typed lists, matching writeToParcel. A list written as
     * null comes back as null, not as an empty list.
     */
    protected DataSourceBean(Parcel in) {
        fieldKey = in.readString();
        tips = in.readString();
        fieldValues = in.createTypedArrayList(FieldValuesBean.CREATOR);
        dynamicValues = in.createTypedArrayList(DynamicValuesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldKey);
        dest.writeString(tips);
        // writeTypedList writes only each element's own fields, with no class name, so the reader
        // must name the CREATOR. The Parcel constructor passes FieldValuesBean.CREATOR and then
        // DynamicValuesBean.CREATOR, in this same order.
        dest.writeTypedList(fieldValues);
        dest.writeTypedList(dynamicValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parses a JSON object into the bean, including the nested option and dynamic lists. A null
     * string gives null.
     */
    public static DataSourceBean objectFromData(String str) {

        return new Gson().fromJson(str, DataSourceBean.class);
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setFieldValues(ArrayList<FieldValuesBean> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setDynamicValues(ArrayList<DynamicValuesBean> dynamicValues) {
        this.dynamicValues = dynamicValues;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that add or remove options
     * change this bean.
     */
    public ArrayList<FieldValuesBean> getFieldValues() {
        return fieldValues;
    }

    public ArrayList<DynamicValuesBean> getDynamicValues() {
        return dynamicValues;
    }

    /**
     * One dynamic source entry. Its method, params and url are kept as raw strings, and nothing
     * here builds or sends a request from them.
     */
    public static class DynamicValuesBean implements Parcelable {

        private String method;
        private String params;
        private String url;

        public DynamicValuesBean() {

        }

        /**
         * Reads method, params and url in the same order writeToParcel writes them.
         */
        protected DynamicValuesBean(Parcel in) {
            method = in.readString();
            params = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(method);
            dest.writeString(params);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DynamicValuesBean> CREATOR = new Creator<DynamicValuesBean>() {
            @Override
            public DynamicValuesBean createFromParcel(Parcel in) {
                return new DynamicValuesBean(in);
            }

            @Override
            public DynamicValuesBean[] newArray(int size) {
                return new DynamicValuesBean[size];
            }
        };

        public static DynamicValuesBean objectFromData(String str) {

            return new Gson().fromJson(str, DynamicValuesBean.class);
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMethod() {
            return method;
        }

        public String getParams() {
            return params;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One selectable option of the field: a key, a code, a value, a reference value, an int
     * extraEditor, and its own list of default values.
     */
    public static class FieldValuesBean implements Parcelable {

        private String optionKey;
        private String optionCode;
        private String optionValue;
        private String referenceValue;

        /**
         * This is a primitive int, so it is 0 whenever the JSON omits it or the bean is built with
         * the no-argument constructor.
         */
        private int extraEditor;
        private ArrayList<DefaultValuesBean> defaultValues;

        public FieldValuesBean() {

        }

        /**
         * Reads the four strings, the int and the default list in writeToParcel's order.
         * readArrayList rebuilds each element from the class name that writeList stored with it,
         * so the class loader passed here must be able to load DefaultValuesBean. A list written
         * as null reads back as null.
         */
        protected FieldValuesBean(Parcel in) {
            optionKey = in.readString();
            optionCode = in.readString();
            optionValue = in.readString();
            referenceValue = in.readString();
            extraEditor = in.readInt();
            defaultValues = in.readArrayList(DefaultValuesBean.class.getClassLoader());
        }

        public static final Creator<FieldValuesBean> CREATOR = new Creator<FieldValuesBean>() {
            @Override
            public FieldValuesBean createFromParcel(Parcel in) {
                return new FieldValuesBean(in);
            }

            @Override
            public FieldValuesBean[] newArray(int size) {
                return new FieldValuesBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optionKey);
            dest.writeString(optionCode);
            dest.writeString(optionValue);
            dest.writeString(referenceValue);
            dest.writeInt(extraEditor);
            // writeList records each element through writeValue, which writes a Parcelable's class
            // name before its fields. This takes more space than writeTypedList, but readArrayList
            // in the Parcel constructor expects this format, so the two calls must change
            // together.
            dest.writeList(defaultValues);
        }

        /**
         * Parses one option from JSON. Because the field's generic type is declared, Gson fills
         * defaultValues with DefaultValuesBean elements.
         */
        public static FieldValuesBean objectFromData(String str) {

            return new Gson().fromJson(str, FieldValuesBean.class);
        }

        public void setOptionKey(String optionKey) {
            this.optionKey = optionKey;
        }

        public void setOptionCode(String optionCode) {
            this.optionCode = optionCode;
        }

        public void setOptionValue(String optionValue) {
            this.optionValue = optionValue;
        }

        public void setReferenceValue(String referenceValue) {
            this.referenceValue = referenceValue;
        }

        public void setDefaultValues(ArrayList<DefaultValuesBean> defaultValues) {
            this.defaultValues = defaultValues;
        }

        public void setExtraEditor(int extraEditor) {
            this.extraEditor = extraEditor;
        }

        public int getExtraEditor() {
            return extraEditor;
        }

        public String getOptionKey() {
            return optionKey;
        }

        public String getOptionCode() {
            return optionCode;
        }

        public String getOptionValue() {
            return optionValue;
        }

        public String getReferenceValue() {
            return referenceValue;
        }

        public ArrayList<DefaultValuesBean> getDefaultValues() {
            return defaultValues;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A default value for an option, made of a key, a value and a reference value; any of them
         * may be null.
         */
        public static class DefaultValuesBean implements Parcelable {

            private String defaultKey;
            private String defaultValue;

            private String defaultReferenceValue;

            public DefaultValuesBean() {
            }

            /**
             * Sets only the value and the reference value, leaving defaultKey null. For example,
             * new DefaultValuesBean("a", "b") parcels as null, "a", "b" and reads back the same
             * three values.
             */
            public DefaultValuesBean(String value, String referenceValue) {
                defaultValue = value;
                defaultReferenceValue = referenceValue;
            }

            /**
             * Sets only defaultKey, leaving defaultValue and defaultReferenceValue null.
             */
            public DefaultValuesBean(String defaultKey) {
                this.defaultKey = defaultKey;
            }

            public static DefaultValuesBean objectFromData(String str) {

                return new Gson().fromJson(str, DefaultValuesBean.class);
            }

            public String getDefaultReferenceValue() {
                return defaultReferenceValue;
            }

            public void setDefaultReferenceValue(String defaultReferenceValue) {
                this.defaultReferenceValue = defaultReferenceValue;
            }

            public void setDefaultKey(String defaultKey) {
                this.defaultKey = defaultKey;
            }

            public void setDefaultValue(String defaultValue) {
                this.defaultValue = defaultValue;
            }

            public String getDefaultKey() {
                return defaultKey;
            }

            public String getDefaultValue() {
                return defaultValue;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes defaultKey, then defaultValue, then defaultReferenceValue; the Parcel
             * constructor below reads them back in that order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(defaultKey);
                dest.writeString(defaultValue);
                dest.writeString(defaultReferenceValue);
            }

            protected DefaultValuesBean(Parcel in) {
                defaultKey = in.readString();
                defaultValue = in.readString();
                defaultReferenceValue = in.readString();
            }

            public static final Creator<DefaultValuesBean> CREATOR = new Creator<DefaultValuesBean>() {
                @Override
                public DefaultValuesBean createFromParcel(Parcel in) {
                    return new DefaultValuesBean(in);
                }

                @Override
                public DefaultValuesBean[] newArray(int size) {
                    return new DefaultValuesBean[size];
                }
            };
        }

    }

}
