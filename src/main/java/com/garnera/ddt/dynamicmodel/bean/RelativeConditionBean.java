/*
 * Describes a relation between form fields; Gson parses it from JSON and it travels between
 * components in Parcels. Each condition carries type, relation and desc strings, an untyped out
 * value, TargetBean entries that name related fields by key and name, and MultiInBean entries that
 * pair a field with an operator and a value. Each class here writes and reads its Parcel values in
 * one fixed sequence. The lists rebuild their elements through the nested classes' CREATOR fields.
 */
package com.garnera.ddt.dynamicmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class RelativeConditionBean implements Parcelable {

    private String type;
    private String relation;
    /**
     * Typed Object so any JSON value fits: Gson fills it with a String, Double, Boolean, list or
     * map, all of which Parcel.writeValue accepts; anything passed to setOut must also be a type
     * Parcel can marshal, or writeValue throws.
     */
    private Object out;
    private List<TargetBean> target;
    private String desc;
    private List<MultiInBean> multiIn;

    /**
     * Reads in the sequence writeToParcel writes; readValue uses the type tag that writeValue
     * stored, so a JSON object parsed by Gson comes back as a plain HashMap.
     */
    protected RelativeConditionBean(Parcel in) {
        type = in.readString();
        relation = in.readString();
        out = in.readValue(Object.class.getClassLoader());
        // target and multiIn go through writeTypedList, so a null list comes back null and an
        // empty one comes back empty.
        target = in.createTypedArrayList(TargetBean.CREATOR);
        desc = in.readString();
        multiIn = in.createTypedArrayList(MultiInBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(relation);
        dest.writeValue(out);
        dest.writeTypedList(target);
        dest.writeString(desc);
        dest.writeTypedList(multiIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelativeConditionBean> CREATOR = new Creator<RelativeConditionBean>() {
        @Override
        public RelativeConditionBean createFromParcel(Parcel in) {
            return new RelativeConditionBean(in);
        }

        @Override
        public RelativeConditionBean[] newArray(int size) {
            return new RelativeConditionBean[size];
        }
    };

    /**
     * Same Gson mapping as the other beans: a null or empty string gives null, and absent keys
     * leave the lists null.
     */
    public static RelativeConditionBean objectFromData(String str) {

        return new Gson().fromJson(str, RelativeConditionBean.class);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTarget(List<TargetBean> target) {
        this.target = target;
    }

    public void setOut(Object out) {
        this.out = out;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMultiIn(List<MultiInBean> multiIn) {
        this.multiIn = multiIn;
    }

    public String getType() {
        return type;
    }

    public String getRelation() {
        return relation;
    }

    public List<TargetBean> getTarget() {
        return target;
    }

    public Object getOut() {
        return out;
    }

    public String getDesc() {
        return desc;
    }

    public List<MultiInBean> getMultiIn() {
        return multiIn;
    }

    /**
     * Names one related field by key and name, with its own type string and an untyped out value
     * that follows the same Parcel rules as the outer out.
     */
    public static class TargetBean implements Parcelable {

        private String relativeFieldKey;
        private String relativeFieldName;
        private String type;
        private Object out;

        /**
         * Key, name, type, then the tagged out value: the exact sequence writeToParcel below uses.
         */
        protected TargetBean(Parcel in) {
            relativeFieldKey = in.readString();
            relativeFieldName = in.readString();
            type = in.readString();
            out = in.readValue(Object.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(relativeFieldKey);
            dest.writeString(relativeFieldName);
            dest.writeString(type);
            dest.writeValue(out);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TargetBean> CREATOR = new Creator<TargetBean>() {
            @Override
            public TargetBean createFromParcel(Parcel in) {
                return new TargetBean(in);
            }

            @Override
            public TargetBean[] newArray(int size) {
                return new TargetBean[size];
            }
        };

        public static TargetBean objectFromData(String str) {

            return new Gson().fromJson(str, TargetBean.class);
        }

        public void setRelativeFieldKey(String relativeFieldKey) {
            this.relativeFieldKey = relativeFieldKey;
        }

        public void setRelativeFieldName(String relativeFieldName) {
            this.relativeFieldName = relativeFieldName;
        }

        public String getRelativeFieldKey() {
            return relativeFieldKey;
        }

        public String getRelativeFieldName() {
            return relativeFieldName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getOut() {
            return out;
        }

        public void setOut(Object out) {
            this.out = out;
        }
    }

    /**
     * Pairs a related field's key and name with an operator and a value, all plain strings;
     * nothing here evaluates the operator.
     */
    public static class MultiInBean implements Parcelable {

        private String relativeFieldKey;
        private String relativeFieldName;
        private String operator;
        private String value;

        /**
         * Reads the four strings in the sequence writeToParcel writes them.
         */
        protected MultiInBean(Parcel in) {
            relativeFieldKey = in.readString();
            relativeFieldName = in.readString();
            operator = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(relativeFieldKey);
            dest.writeString(relativeFieldName);
            dest.writeString(operator);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MultiInBean> CREATOR = new Creator<MultiInBean>() {
            @Override
            public MultiInBean createFromParcel(Parcel in) {
                return new MultiInBean(in);
            }

            @Override
            public MultiInBean[] newArray(int size) {
                return new MultiInBean[size];
            }
        };

        /**
         * Gson fills the four strings by JSON key name; missing keys stay null.
         */
        public static MultiInBean objectFromData(String str) {

            return new Gson().fromJson(str, MultiInBean.class);
        }

        public void setRelativeFieldKey(String relativeFieldKey) {
            this.relativeFieldKey = relativeFieldKey;
        }

        public void setRelativeFieldName(String relativeFieldName) {
            this.relativeFieldName = relativeFieldName;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRelativeFieldKey() {
            return relativeFieldKey;
        }

        public String getRelativeFieldName() {
            return relativeFieldName;
        }

        public String getOperator() {
            return operator;
        }

        public String getValue() {
            return value;
        }
    }
}
