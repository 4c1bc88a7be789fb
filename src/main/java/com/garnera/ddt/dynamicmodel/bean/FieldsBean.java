/*
 * Holds one dynamic form field's settings. Gson fills it from JSON through objectFromData, and it
 * moves between Android components as a Parcelable. Display, editing and validation flags are kept
 * as the raw strings the JSON carries. checkRule pairs patterns with messages, dataSource holds
 * DataSourceBean entries, and two RelativeConditionBean lists hold conditions that link this field
 * to others. writeToParcel and the Parcel constructor must handle the same values in the same
 * sequence, and CREATOR is what the platform uses to rebuild an instance.
 */
package com.garnera.ddt.dynamicmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class FieldsBean implements Parcelable {

    private String fieldId;
    /**
     * The only primitive field: Gson builds the object through the public no-arg constructor, so
     * this stays 0 when the JSON has no fieldNo key.
     */
    private int fieldNo;
    private String fieldKey;
    private String fieldName;
    private String fieldCode;
    private String fieldValue;
    private String unit;
    private String editor;
    private String editorStyle;
    /**
     * readonly, visible, required and needSubmit are stored as text and nothing in this class
     * parses them, so callers must compare the strings themselves and allow for null.
     */
    private String readonly;
    private String visible;
    private String required;
    private String requiredDesc;
    private String requiredErrMsg;
    private String needSubmit;
    private String optionKey;
    /**
     * Length limits are strings as well; whoever enforces them has to parse them and cope with
     * null or non-numeric text.
     */
    private String minLength;
    private String maxLength;

    /**
     * Each CheckRule pairs a regexp with its message; the list is null, not empty, when the JSON
     * has no checkRule key.
     */
    private List<CheckRule> checkRule;
    private List<DataSourceBean> dataSource;
    /**
     * Both condition lists share one element type but are parcelled separately, so each keeps its
     * own null or empty state.
     */
    private List<RelativeConditionBean> relativeImpactCondition;
    private List<RelativeConditionBean> relativeImpactedCondition;

    /**
     * Creates a new Gson on each call and maps JSON keys to fields by exact name; a null or empty
     * string returns null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static FieldsBean objectFromData(String str) {

        return new Gson().fromJson(str, FieldsBean.class);
    }

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getRequiredErrMsg() {
        return requiredErrMsg;
    }

    public void setRequiredErrMsg(String requiredErrMsg) {
        this.requiredErrMsg = requiredErrMsg;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldNo(int fieldNo) {
        this.fieldNo = fieldNo;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setEditorStyle(String editorStyle) {
        this.editorStyle = editorStyle;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setRequiredDesc(String requiredDesc) {
        this.requiredDesc = requiredDesc;
    }

    public void setNeedSubmit(String needSubmit) {
        this.needSubmit = needSubmit;
    }

    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setCheckRule(List<CheckRule> checkRule) {
        this.checkRule = checkRule;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public String getFieldId() {
        return fieldId;
    }

    public int getFieldNo() {
        return fieldNo;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public String getUnit() {
        return unit;
    }

    public String getEditor() {
        return editor;
    }

    public String getEditorStyle() {
        return editorStyle;
    }

    public String getReadonly() {
        return readonly;
    }

    public String getVisible() {
        return visible;
    }

    public String getRequired() {
        return required;
    }

    public String getRequiredDesc() {
        return requiredDesc;
    }

    public String getNeedSubmit() {
        return needSubmit;
    }

    public String getMinLength() {
        return minLength;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public List<CheckRule> getCheckRule() {
        return checkRule;
    }

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public List<RelativeConditionBean> getRelativeImpactCondition() {
        return relativeImpactCondition;
    }

    public void setRelativeImpactCondition(List<RelativeConditionBean> relativeImpactCondition) {
        this.relativeImpactCondition = relativeImpactCondition;
    }

    public List<RelativeConditionBean> getRelativeImpactedCondition() {
        return relativeImpactedCondition;
    }

    public void setRelativeImpactedCondition(List<RelativeConditionBean> relativeImpactedCondition) {
        this.relativeImpactedCondition = relativeImpactedCondition;
    }

    /**
     * A validation rule read from JSON or a Parcel; it declares only the protected Parcel
     * constructor, so instances come from Gson or CREATOR.
     */
    public static class CheckRule implements Parcelable {

        private String message;
        private String regexp;

        /**
         * Reads message before regexp, the same sequence writeToParcel writes them in.
         */
        protected CheckRule(Parcel in) {
            message = in.readString();
            regexp = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(message);
            dest.writeString(regexp);
        }

        @Override
        public int describeContents() {
            // 0 because neither string carries a file descriptor.
            return 0;
        }

        public static final Creator<CheckRule> CREATOR = new Creator<CheckRule>() {
            @Override
            public CheckRule createFromParcel(Parcel in) {
                return new CheckRule(in);
            }

            @Override
            public CheckRule[] newArray(int size) {
                return new CheckRule[size];
            }
        };

        public static CheckRule objectFromData(String str) {

            return new Gson().fromJson(str, CheckRule.class);
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRegexp(String regexp) {
            this.regexp = regexp;
        }

        public String getMessage() {
            return message;
        }

        public String getRegexp() {
            return regexp;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldId);
        dest.writeInt(this.fieldNo);
        dest.writeString(this.fieldKey);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldCode);
        dest.writeString(this.fieldValue);
        dest.writeString(this.unit);
        dest.writeString(this.editor);
        dest.writeString(this.editorStyle);
        dest.writeString(this.readonly);
        dest.writeString(this.visible);
        dest.writeString(this.required);
        dest.writeString(this.requiredDesc);
        dest.writeString(this.requiredErrMsg);
        dest.writeString(this.needSubmit);
        dest.writeString(this.minLength);
        dest.writeString(this.maxLength);
        // writeTypedList writes -1 for a null list and the element count otherwise, so
        // createTypedArrayList returns null or a list of the same size.
        dest.writeTypedList(this.checkRule);
        dest.writeTypedList(this.dataSource);
        dest.writeTypedList(this.relativeImpactCondition);
        dest.writeTypedList(this.relativeImpactedCondition);
        dest.writeString(this.optionKey);
    }

    /**
     * Also the constructor Gson uses, which is why unset JSON keys leave fields at their Java
     * defaults.
     */
    public FieldsBean() {
    }

    /**
     * Mirrors writeToParcel value for value; a different sequence would put strings into the wrong
     * fields or misread list counts as text.
     */
    protected FieldsBean(Parcel in) {
        this.fieldId = in.readString();
        this.fieldNo = in.readInt();
        this.fieldKey = in.readString();
        this.fieldName = in.readString();
        this.fieldCode = in.readString();
        this.fieldValue = in.readString();
        this.unit = in.readString();
        this.editor = in.readString();
        this.editorStyle = in.readString();
        this.readonly = in.readString();
        this.visible = in.readString();
        this.required = in.readString();
        this.requiredDesc = in.readString();
        this.requiredErrMsg = in.readString();
        this.needSubmit = in.readString();
        this.minLength = in.readString();
        this.maxLength = in.readString();
        // Each list needs its element type's CREATOR, and DataSourceBean must read exactly what it
        // writes, or every value after it shifts.
        this.checkRule = in.createTypedArrayList(CheckRule.CREATOR);
        this.dataSource = in.createTypedArrayList(DataSourceBean.CREATOR);
        this.relativeImpactCondition = in.createTypedArrayList(RelativeConditionBean.CREATOR);
        this.relativeImpactedCondition = in.createTypedArrayList(RelativeConditionBean.CREATOR);
        this.optionKey = in.readString();
    }

    /**
     * The platform looks this up under the exact name CREATOR; createFromParcel delegates to the
     * protected constructor and newArray only allocates.
     */
    public static final Creator<FieldsBean> CREATOR = new Creator<FieldsBean>() {
        @Override
        public FieldsBean createFromParcel(Parcel source) {
            return new FieldsBean(source);
        }

        @Override
        public FieldsBean[] newArray(int size) {
            return new FieldsBean[size];
        }
    };
}
