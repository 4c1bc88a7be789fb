/*
 * Response type extending BaseBean for an H5 update check: DataBean has a needUpdate flag as text
 * and a CurrentVersionBean with download addresses and a version code. Unlike UpdateBean there is
 * no forceUpdate field.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class UpdateH5Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Separate from UpdateBean.DataBean; both share a simple name but are different types.
     */
    public static class DataBean implements Serializable {
        private String needUpdate;
        private CurrentVersionBean currentVersion;

        public String getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(String needUpdate) {
            this.needUpdate = needUpdate;
        }

        public CurrentVersionBean getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(CurrentVersionBean currentVersion) {
            this.currentVersion = currentVersion;
        }
    }

    public static class CurrentVersionBean implements Serializable {
        private String upgradeUrl;
        /**
         * Typed Object, so any value type fits and callers must check it before use; only
         * upgradeUrl is a String.
         */
        private Object upgradeUrl2;
        private Object upgradeUrl3;
        /**
         * A string, so comparing it with a numeric version needs parsing.
         */
        private String versionCode;

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public void setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
        }

        public Object getUpgradeUrl2() {
            return upgradeUrl2;
        }

        public void setUpgradeUrl2(Object upgradeUrl2) {
            this.upgradeUrl2 = upgradeUrl2;
        }

        public Object getUpgradeUrl3() {
            return upgradeUrl3;
        }

        public void setUpgradeUrl3(Object upgradeUrl3) {
            this.upgradeUrl3 = upgradeUrl3;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
