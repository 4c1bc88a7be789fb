/*
 * Holds one DataBean whose only field is shareUrl, next to the inherited status and message; data
 * is null until set, so check it before reading the URL.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class InviteColleaguesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String shareUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
