/*
 * Holds one configured page, parsed from JSON by Gson and carried between Android components as a
 * Parcelable. It stores flow, version, product, model and order identifiers, required-check
 * settings, a list of header entries and a list of field beans. Instances come either from
 * objectFromData, given a JSON string, or from CREATOR, given a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. The nested HeaderInfoBean follows
 * the same parse-or-unparcel pattern for each header entry.
 */
package com.garnera.ddt.dynamicmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;

import java.util.List;

public class ConfigurePageBean extends BaseBean implements Parcelable {

    /**
     * Android uses this creator to unparcel a page; it hands off to the protected Parcel
     * constructor, the only constructor the class declares.
     */
    public static final Creator<ConfigurePageBean> CREATOR = new Creator<ConfigurePageBean>() {
        @Override
        public ConfigurePageBean createFromParcel(Parcel in) {
            return new ConfigurePageBean(in);
        }

        @Override
        public ConfigurePageBean[] newArray(int size) {
            return new ConfigurePageBean[size];
        }
    };

    private String flowId;
    private String version;
    private String productId;
    private String modelId;
    private String modelName;
    private String orderId;
    private String flowDefaultOrder;
    /**
     * checkRequired and ignoreCheckRequiredFields stay raw strings exactly as Gson read them, and
     * nothing in this class interprets them.
     */
    private String checkRequired;
    private String ignoreCheckRequiredFields;
    /**
     * Both lists may be null when the JSON omits them. A null list survives a Parcel round trip
     * because writeTypedList encodes null as a length of -1 and createTypedArrayList turns that
     * back into null.
     */
    private List<HeaderInfoBean> headerInfo;
    private List<FieldsBean> fields;

    /**
     * Reads values in exactly the order writeToParcel writes them: nine strings, then the header
     * list, then the field list. Because all nine are strings, swapping two reads would not fail;
     * it would silently put, for example, the version into flowId.
     */
    protected ConfigurePageBean(Parcel in) {
        flowId = in.readString();
        version = in.readString();
        productId = in.readString();
        modelId = in.readString();
        modelName = in.readString();
        orderId = in.readString();
        flowDefaultOrder = in.readString();
        checkRequired = in.readString();
        ignoreCheckRequiredFields = in.readString();
        // Each element is rebuilt by its type's own CREATOR, so HeaderInfoBean and FieldsBean must
        // also keep their own write and read orders matched.
        headerInfo = in.createTypedArrayList(HeaderInfoBean.CREATOR);
        fields = in.createTypedArrayList(FieldsBean.CREATOR);
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flowId);
        dest.writeString(version);
        dest.writeString(productId);
        dest.writeString(modelId);
        dest.writeString(modelName);
        dest.writeString(orderId);
        dest.writeString(flowDefaultOrder);
        dest.writeString(checkRequired);
        dest.writeString(ignoreCheckRequiredFields);
        dest.writeTypedList(headerInfo);
        dest.writeTypedList(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parses a JSON object whose keys match the field names. Gson sets the private fields
     * directly, so the setters are not involved. A null string gives null, and malformed JSON
     * throws Gson's JsonSyntaxException.
     */
    public static ConfigurePageBean objectFromData(String str) {

        return new Gson().fromJson(str, ConfigurePageBean.class);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setFlowDefaultOrder(String flowDefaultOrder) {
        this.flowDefaultOrder = flowDefaultOrder;
    }

    public void setCheckRequired(String checkRequired) {
        this.checkRequired = checkRequired;
    }

    public void setIgnoreCheckRequiredFields(String ignoreCheckRequiredFields) {
        this.ignoreCheckRequiredFields = ignoreCheckRequiredFields;
    }

    public void setHeaderInfo(List<HeaderInfoBean> headerInfo) {
        this.headerInfo = headerInfo;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getVersion() {
        return version;
    }

    public String getProductId() {
        return productId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getFlowDefaultOrder() {
        return flowDefaultOrder;
    }

    public String getCheckRequired() {
        return checkRequired;
    }

    public String getIgnoreCheckRequiredFields() {
        return ignoreCheckRequiredFields;
    }

    public List<HeaderInfoBean> getHeaderInfo() {
        return headerInfo;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this page.
     */
    public List<FieldsBean> getFields() {
        return fields;
    }



    /**
     * One header entry of the page. Its flowDefaultOrder is stored separately from the page's own
     * flowDefaultOrder.
     */
    public static class HeaderInfoBean implements Parcelable {

        private String modelId;
        private String modelName;
        private String prop;
        private String flowDefaultOrder;

        public static HeaderInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, HeaderInfoBean.class);
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getProp() {
            return prop;
        }

        public String getFlowDefaultOrder() {
            return flowDefaultOrder;
        }

        public void setFlowDefaultOrder(String flowDefaultOrder) {
            this.flowDefaultOrder = flowDefaultOrder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(modelId);
            dest.writeString(modelName);
            dest.writeString(prop);
            dest.writeString(flowDefaultOrder);
        }

        /**
         * Gson can use this public no-argument constructor when it builds header entries from
         * JSON; it leaves every field null until set.
         */
        public HeaderInfoBean(){

        }

        /**
         * Reads modelId, modelName, prop and flowDefaultOrder in the same order writeToParcel
         * writes them.
         */
        protected HeaderInfoBean(Parcel in) {
            modelId = in.readString();
            modelName = in.readString();
            prop = in.readString();
            flowDefaultOrder = in.readString();
        }

        /**
         * The page's Parcel constructor passes this creator to createTypedArrayList to rebuild
         * each header entry.
         */
        public static final Creator<HeaderInfoBean> CREATOR = new Creator<HeaderInfoBean>() {
            @Override
            public HeaderInfoBean createFromParcel(Parcel in) {
                return new HeaderInfoBean(in);
            }

            @Override
            public HeaderInfoBean[] newArray(int size) {
                return new HeaderInfoBean[size];
            }
        };
    }

}
