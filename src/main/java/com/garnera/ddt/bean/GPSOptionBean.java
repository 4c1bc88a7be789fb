/*
 * Holds a DataBean with two lists of strings next to the inherited status and message.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class GPSOptionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The two lists are independent, so they can have different lengths, and either may be
         * null; entries are text and must be parsed before any arithmetic.
         */
        private List<String> gpsInstallFee;
        private List<String> gpsServiceFee;

        public List<String> getGpsInstallFee() {
            return gpsInstallFee;
        }

        public void setGpsInstallFee(List<String> gpsInstallFee) {
            this.gpsInstallFee = gpsInstallFee;
        }

        public List<String> getGpsServiceFee() {
            return gpsServiceFee;
        }

        public void setGpsServiceFee(List<String> gpsServiceFee) {
            this.gpsServiceFee = gpsServiceFee;
        }
    }
}
